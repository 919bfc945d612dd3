/*
 * Passes the offset slider straight to the erase view in every mode and shows half its value as a
 * two-digit label.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.widget.SeekBar;

class EraseOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Photoeditor_EraseActivity activity;

    EraseOffsetSeekListener(Photoeditor_EraseActivity eraseActivity) {
        this.activity = eraseActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label halves the value, but the view gets the raw progress: 30 shows "15" and sets
        // offset 30.
        this.activity.offsetLabel.setText(String.format("%02d", progress / 2));
        this.activity.eraseView.setEraseOffset(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
