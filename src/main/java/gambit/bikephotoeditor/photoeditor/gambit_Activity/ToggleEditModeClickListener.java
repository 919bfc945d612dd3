package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.view.View;

import gambit.bikephotoeditor.photoeditor.gambit_MyTouch.TouchMoveListener;

/**
 * Swaps which image is on top. Only the top image gets a TouchMoveListener.
 */
class ToggleEditModeClickListener implements View.OnClickListener {
    final Photoeditor_BikeActivity activity;

    @Override
    public void onClick(View view) {
        Photoeditor_BikeActivity bikeActivity = this.activity;

        // The other image's listener is set to null, so a drag never moves both. Each toggle
        // creates a fresh TouchMoveListener.
        if (bikeActivity.photoOnTop) {
            bikeActivity.photoOnTop = false;
            Photoeditor_BikeActivity.bikeImageView.bringToFront();
            Photoeditor_BikeActivity.bikeImageView.setOnTouchListener(new TouchMoveListener());
            this.activity.photoImageView.setOnTouchListener((View.OnTouchListener) null);
            this.activity.swapLayerButton.setImageResource(2131165518);
            return;
        }

        bikeActivity.photoOnTop = true;
        bikeActivity.photoImageView.bringToFront();
        Photoeditor_BikeActivity.bikeImageView.setOnTouchListener((View.OnTouchListener) null);
        this.activity.photoImageView.setOnTouchListener(new TouchMoveListener());
        this.activity.swapLayerButton.setImageResource(2131165517);
    }

    ToggleEditModeClickListener(Photoeditor_BikeActivity bikeActivity) {
        this.activity = bikeActivity;
    }
}
