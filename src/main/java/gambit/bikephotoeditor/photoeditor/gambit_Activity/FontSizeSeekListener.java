/*
 * Seek bar listener that turns each progress change into the text size of the dialog owner's text
 * view; touch start and stop do nothing.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.widget.SeekBar;

class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Photoeditor_ImageEditActivity.TextEditDialog holder;

        FontSizeSeekListener(Photoeditor_ImageEditActivity.TextEditDialog textEditDialog) {
        this.holder = textEditDialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress becomes the size as is, so 0 gives size 0; setTextSize(float) reads the value
        // in scaled pixels.
        this.holder.owner.textSize = progress;
        this.holder.owner.textView.setTextSize(this.holder.owner.textSize);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
