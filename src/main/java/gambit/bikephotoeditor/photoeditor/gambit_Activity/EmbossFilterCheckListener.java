/*
 * Radio group listener for the text edit dialog that sets the emboss effect on the owner
 * activity's text paint. One checked id clears the filter, two other ids install different emboss
 * filters, and any other id leaves the paint unchanged.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.graphics.EmbossMaskFilter;
import android.text.TextPaint;
import android.widget.RadioGroup;

class EmbossFilterCheckListener implements RadioGroup.OnCheckedChangeListener {
    final Photoeditor_ImageEditActivity.TextEditDialog holder;

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        TextPaint paint;
        EmbossMaskFilter embossMaskFilter = null;
        // embossMaskFilter stays null on this branch, so setMaskFilter(null) below removes any
        // emboss.
        if (checkedId == 2131231130) {
            paint = this.holder.owner.textView.getPaint();
        } else if (checkedId == 2131231129) {
            paint = this.holder.owner.textView.getPaint();
            // In constructor order, these are the light direction, ambient 0.8, specular 8 and
            // blur radius 7.
            embossMaskFilter = new EmbossMaskFilter(new float[]{1.0f, 5.0f, 1.0f}, 0.8f, 8.0f, 7.0f);
        } else if (checkedId == 2131231128) {
            paint = this.holder.owner.textView.getPaint();
            embossMaskFilter = new EmbossMaskFilter(new float[]{0.0f, -1.0f, 0.5f}, 0.8f, 13.0f, 7.0f);
        } else {
            // Unknown ids return before setMaskFilter, so the current filter is kept.
            return;
        }
        paint.setMaskFilter(embossMaskFilter);
    }

    EmbossFilterCheckListener(Photoeditor_ImageEditActivity.TextEditDialog holder) {
        this.holder = holder;
    }
}
