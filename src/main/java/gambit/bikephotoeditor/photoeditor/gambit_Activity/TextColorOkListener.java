package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.content.DialogInterface;

import colordialog.ColorPickerCallback;

/**
 * Sets the colour chosen with ok on the dialog's text, in place of any gradient or texture.
 */
class TextColorOkListener implements ColorPickerCallback {
    final Photoeditor_ImageEditActivity.TextEditDialog holder;

    TextColorOkListener(Photoeditor_ImageEditActivity.TextEditDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int color, Integer[] colors) {
        this.holder.owner.textView.getPaint().setShader(null);
        this.holder.owner.textView.setTextColor(color);
    }
}
