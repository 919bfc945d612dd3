package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Puts the tapped bike on the bike image view and marks a bike as chosen.
 */
class BikeItemClickListener implements AdapterView.OnItemClickListener{

    final Photoeditor_BikeActivity activity;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.bikeSelected = true;
        // The position indexes bikeItems, so the adapter must list bikes in the same order.
        this.activity.bikeImage.setImageResource(this.activity.bikeItems.get(position).getImageId());
    }



    BikeItemClickListener( Photoeditor_BikeActivity bikeActivity) {
        super();
        this.activity = bikeActivity;
    }
}
