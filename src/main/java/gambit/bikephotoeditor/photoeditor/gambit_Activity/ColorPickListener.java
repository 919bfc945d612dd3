/*
 * Color dialog callback for the text edit dialog that makes the owner activity's text view show
 * the picked color as a flat background.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.content.DialogInterface;

import colordialog.ColorPickerCallback;

class ColorPickListener implements ColorPickerCallback {
    final Photoeditor_ImageEditActivity.TextEditDialog holder;

    ColorPickListener(Photoeditor_ImageEditActivity.TextEditDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int color, Integer[] colors) {
        // The mask filter and shader are cleared first, so emboss or gradient effects set by
        // EmbossFilterCheckListener or ShaderApplyClickListener do not stay on the text paint.
        this.holder.owner.textView.getPaint().setMaskFilter(null);
        this.holder.owner.textView.getPaint().setShader(null);
        this.holder.owner.textView.setBackgroundColor(color);
        // Builds a list of the picked colors; the result is not used further.
        if (colors != null) {
            StringBuilder sb = null;
            // Null entries are skipped, and sb is only created at the first non-null entry, so an
            // all-null array leaves it null.
            for (Integer num : colors) {
                if (num != null) {
                    if (sb == null) {
                        sb = new StringBuilder("Color List:");
                    }
                    sb.append("\r\n#" + Integer.toHexString(num).toUpperCase());
                }
            }
        }
    }
}
