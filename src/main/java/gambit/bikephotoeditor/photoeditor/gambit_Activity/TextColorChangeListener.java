package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import colorpicker.IntSelectionCallback;

/**
 * Shows each colour picked on the wheel on the dialog's text at once. The shader is cleared, since
 * a gradient or texture would hide the colour.
 */
class TextColorChangeListener implements IntSelectionCallback {
    final Photoeditor_ImageEditActivity.TextEditDialog holder;

    TextColorChangeListener(Photoeditor_ImageEditActivity.TextEditDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onColorSelected(int color) {
        this.holder.owner.textView.getPaint().setShader(null);
        this.holder.owner.textView.setTextColor(color);
    }
}
