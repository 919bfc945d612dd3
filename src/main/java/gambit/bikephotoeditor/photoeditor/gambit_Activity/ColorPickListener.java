package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.content.DialogInterface;

import colordialog.ColorPickerCallback;

class ColorPickListener implements ColorPickerCallback {
    final Photoeditor_ImageEditActivity.TextEditDialog holder;

    ColorPickListener(Photoeditor_ImageEditActivity.TextEditDialog holder2) {
        this.holder = holder2;
    }

    @Override
    public void a(DialogInterface dialogInterface, int i, Integer[] numArr) {
        // Mask filter and shader are cleared first, so no earlier emboss or gradient stays on the
        // text. The picked color goes to the background.
        this.holder.owner.textView.getPaint().setMaskFilter(null);
        this.holder.owner.textView.getPaint().setShader(null);
        this.holder.owner.textView.setBackgroundColor(i);
        // Builds a list of the picked colors; the result is not used further.
        if (numArr != null) {
            StringBuilder sb = null;
            for (Integer num : numArr) {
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
