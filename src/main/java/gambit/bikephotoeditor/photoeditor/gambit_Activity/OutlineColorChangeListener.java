package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import colorpicker.IntSelectionCallback;

/**
 * Shows each colour picked on the wheel behind the dialog's text at once; ColorPickListener sets
 * the one chosen with ok.
 */
class OutlineColorChangeListener implements IntSelectionCallback {
    final Photoeditor_ImageEditActivity.TextEditDialog holder;

    OutlineColorChangeListener(Photoeditor_ImageEditActivity.TextEditDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onColorSelected(int color) {
        this.holder.owner.textView.setBackgroundColor(color);
    }
}
