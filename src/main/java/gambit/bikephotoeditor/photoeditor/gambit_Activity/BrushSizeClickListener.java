package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * Switches to mode 0, the manual brush. CircleSpaceSeekListener applies brush size only in mode 0
 * or repair.
 */
class BrushSizeClickListener implements View.OnClickListener {
    final Photoeditor_EraseActivity activity;

    BrushSizeClickListener(Photoeditor_EraseActivity editorBikeSticker)
    {
        this.activity = editorBikeSticker;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onClick(View view)
    {
        this.activity.eraseView.setMode(0);
        this.activity.titleText.setVisibility(8);
        // The brush size and offset sliders are shown; the hint and threshold are hidden.
        this.activity.circleLayout.setVisibility(0);
        this.activity.smoothLayout.setVisibility(8);
        this.activity.offsetLayout.setVisibility(0);
        this.activity.titleLabel.setText("Eraser Brush Size :");
    }
}
