package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.widget.SeekBar;

/**
 * Sets how opaque the texture over the picture is, from none at 0 to full at the bar's end.
 */
class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Photoeditor_ImageEditActivity activity;

    SizeSeekBarListener(Photoeditor_ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.sizeButton.setAlpha(progress / (float) seekBar.getMax());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
