/*
 * Passes the circle-space slider to the erase view while one of two brush modes is active, and
 * keeps the two-digit label in step with the slider in every mode.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.util.Log;
import android.widget.SeekBar;

import gambit.bikephotoeditor.photoeditor.gambit_View.EraseView;

class CircleSpaceSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Photoeditor_EraseActivity activity;

    CircleSpaceSeekListener(Photoeditor_EraseActivity eraseActivity) {
        activity = eraseActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label shows a quarter of the raw value, zero-padded: progress 37 gives "09".
        activity.circleLabel.setText(String.format("%02d", progress / 4));
        // In any mode other than 0 or MODE_REPAIR, the slider only updates the label.
        if (activity.eraseView.getMode() == 0 || EraseView.MODE_REPAIR == activity.eraseView.getMode()) {
            activity.eraseView.setCircleSpace(progress);
            Log.e("OFFSET", "" + progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
