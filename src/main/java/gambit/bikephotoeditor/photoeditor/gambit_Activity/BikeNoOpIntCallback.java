package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import colorpicker.IntSelectionCallback;

/**
 * Ignores the selected colour. Only the activity reference is kept.
 */
class BikeNoOpIntCallback implements IntSelectionCallback{
    final Photoeditor_BikeActivity activity;

    @Override
    public void onColorSelected(int color) {

    }
    BikeNoOpIntCallback(Photoeditor_BikeActivity activity) {
        super();
        this.activity = activity;

    }

}
