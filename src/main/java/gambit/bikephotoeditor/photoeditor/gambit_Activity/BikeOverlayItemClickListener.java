package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shows the tapped background image.
 */
class BikeOverlayItemClickListener implements AdapterView.OnItemClickListener  {
    final Photoeditor_BikeActivity activity;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The position i indexes overlayItems. The image is drawn over any background color set
        // earlier.
        this.activity.modeToggle.setImageResource(this.activity.overlayItems.get(i).getImageId());
    }

    BikeOverlayItemClickListener(Photoeditor_BikeActivity bikeActivity) {
        this.activity = bikeActivity;
    }

}
