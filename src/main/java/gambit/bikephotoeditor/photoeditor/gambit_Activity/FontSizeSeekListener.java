package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.widget.SeekBar;

/**
 * Drives the text size of the dialog owner's activity textView from a seek bar.
 */
class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Photoeditor_ImageEditActivity.TextEditDialog owner;

        FontSizeSeekListener(Photoeditor_ImageEditActivity.TextEditDialog textEditDialog) {
        this.owner = textEditDialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.owner.owner.defaultSize = progress;
        // setTextSize(float) takes sp, so progress 24 gives 24sp, and progress 0 makes the text
        // vanish.
        this.owner.owner.textView.setTextSize(this.owner.owner.defaultSize);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
