package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.annotation.SuppressLint;
import android.view.View;

import gambit.bikephotoeditor.photoeditor.gambit_View.EraseView;

/**
 * Switches to repair. The panel layout is the same as the brush panel; only the label text
 * differs.
 */
class RepairModeClickListener implements View.OnClickListener {
    final Photoeditor_EraseActivity activity;

    RepairModeClickListener(Photoeditor_EraseActivity editorBikeSticker)
    {
        this.activity = editorBikeSticker;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view)
    {
        // MODE_REPAIR is one of the two modes in which CircleSpaceSeekListener applies slider
        // changes.
        this.activity.eraseView.setMode(EraseView.MODE_REPAIR);
        this.activity.titleText.setVisibility(8);
        this.activity.circleLayout.setVisibility(0);
        this.activity.smoothLayout.setVisibility(8);
        this.activity.offsetLayout.setVisibility(0);
        this.activity.titleLabel.setText("Repair Brush Size :");
    }
}
