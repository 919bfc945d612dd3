/*
 * Click handler that switches which of the bike activity's two images is moved by touch.
 * isPhotoActive records the current target. Each tap brings the other image to the front, gives it
 * a new TouchMoveListener, removes the listener from the previous image, and changes
 * secondaryView's icon.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.view.View;

import gambit.bikephotoeditor.photoeditor.gambit_MyTouch.TouchMoveListener;

class ToggleEditModeClickListener implements View.OnClickListener {
    final Photoeditor_BikeActivity activity;

    @Override
    public void onClick(View view) {
        // Each branch sets isPhotoActive to the opposite value, so successive taps alternate
        // between the bike and the photo.
        if (this.activity.isPhotoActive) {
            this.activity.isPhotoActive = false;
            this.activity.bikeImage.bringToFront();
            this.activity.bikeImage.setOnTouchListener(new TouchMoveListener());
            // Only one image has a touch listener at a time, so a drag moves only the image that
            // was just brought to the front.
            this.activity.photoImage.setOnTouchListener(null);
            this.activity.secondaryView.setImageResource(2131165518);
            return;
        }

        this.activity.isPhotoActive = true;
        this.activity.photoImage.bringToFront();
        this.activity.bikeImage.setOnTouchListener(null);
        this.activity.photoImage.setOnTouchListener(new TouchMoveListener());
        this.activity.secondaryView.setImageResource(2131165517);
    }

    ToggleEditModeClickListener(Photoeditor_BikeActivity bikeActivity) {
        this.activity = bikeActivity;
    }
}
