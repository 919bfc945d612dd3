/*
 * Passes the smooth slider to the erase view in every mode, with a label showing half the value.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.widget.SeekBar;

class EraseSmoothSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Photoeditor_EraseActivity activity;

    EraseSmoothSeekListener(Photoeditor_EraseActivity eraseActivity) {
        this.activity = eraseActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer halving: progress 7 shows "03", while setEraseSmooth still receives 7.
        this.activity.smoothLabel.setText(String.format("%02d", progress / 2));
        this.activity.eraseView.setEraseSmooth(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
