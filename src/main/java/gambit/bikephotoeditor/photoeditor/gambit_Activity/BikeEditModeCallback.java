/*
 * Edit-mode callback for the bike activity that takes its current overlay out of edit state when
 * resetEditMode() is called.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import overlays.EditableOverlay;
import gambit.bikephotoeditor.photoeditor.gambit_MyTouch.EditModeCallback;

class BikeEditModeCallback implements EditModeCallback {
    final Photoeditor_BikeActivity activity;

    BikeEditModeCallback(Photoeditor_BikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void resetEditMode() {
        EditableOverlay editableOverlay = this.activity.overlay;
        // If the activity holds no overlay, the reset does nothing instead of failing.
        if (editableOverlay != null) {
            editableOverlay.setInEdit(false);
        }
    }
}
