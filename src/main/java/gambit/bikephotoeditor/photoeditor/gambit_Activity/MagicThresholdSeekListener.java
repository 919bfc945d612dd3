/*
 * Applies the magic threshold slider at once: stores the value on the erase view, re-runs color
 * erase or color repair if one of those modes is active, and redraws. The label shows the raw
 * value, unlike the halved or quartered labels of the other sliders.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.widget.SeekBar;

import gambit.bikephotoeditor.photoeditor.gambit_View.EraseView;

class MagicThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Photoeditor_EraseActivity activity;

    MagicThresholdSeekListener(Photoeditor_EraseActivity eraseActivity) {
        this.activity = eraseActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // getProgress() gives the same value as progress here.
        this.activity.sideLabel.setText(String.format("%02d", seekBar.getProgress()));
        this.activity.eraseView.setMagicThreshold(seekBar.getProgress());
        // In any other mode the threshold is only stored, but the view is still redrawn.
        if (this.activity.eraseView.getMode() == EraseView.MODE_COLOR_ERASE) {
            this.activity.eraseView.applyColorErase();
        } else if (this.activity.eraseView.getMode() == EraseView.MODE_COLOR_REPAIR) {
            this.activity.eraseView.applyColorRepair();
        }
        this.activity.eraseView.redraw();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
