/*
 * Color selection callback that keeps a reference to the text edit dialog and ignores the selected
 * color.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import colorpicker.IntSelectionCallback;

class NoOpIntCallback implements IntSelectionCallback {
    final Photoeditor_ImageEditActivity.TextEditDialog holder;

    @Override
    public void onColorSelected(int color) {
    }

    NoOpIntCallback(Photoeditor_ImageEditActivity.TextEditDialog holder) {
        this.holder = holder;
    }
}
