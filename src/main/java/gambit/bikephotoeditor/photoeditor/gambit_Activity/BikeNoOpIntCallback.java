package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import colorpicker.IntSelectionCallback;

/**
 * Ignores the selected id. Only the activity reference is kept.
 */
class BikeNoOpIntCallback implements IntSelectionCallback{
    final Photoeditor_BikeActivity activity;

    @Override
    public void a(int id) {

    }
    BikeNoOpIntCallback(Photoeditor_BikeActivity activity) {
        super();
        this.activity = activity;

    }

}
