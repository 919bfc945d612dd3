package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shows the tapped background image.
 */
class BikeOverlayItemClickListener implements AdapterView.OnItemClickListener  {
    final Photoeditor_BikeActivity activity;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes overlayItems. The image is drawn over any background color set
        // earlier.
        this.activity.modeToggle.setImageResource(this.activity.overlayItems.get(position).getImageId());
    }

    BikeOverlayItemClickListener(Photoeditor_BikeActivity bikeActivity) {
        this.activity = bikeActivity;
    }

}
