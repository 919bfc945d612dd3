/*
 * Switches the eraser screen to the brush-size panel: mode 0 on the erase view, circle and offset
 * panels shown, title text and smooth panel hidden.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.view.View;

class BrushSizeClickListener implements View.OnClickListener {
    final Photoeditor_EraseActivity activity;

    BrushSizeClickListener(Photoeditor_EraseActivity eraseActivity)
    {
        this.activity = eraseActivity;
    }

    @Override
    public void onClick(View view)
    {
        // CircleSpaceSeekListener passes slider values to the view only in mode 0 or MODE_REPAIR.
        this.activity.eraseView.setMode(0);
        this.activity.titleText.setVisibility(View.GONE);
        this.activity.circleLayout.setVisibility(View.VISIBLE);
        this.activity.smoothLayout.setVisibility(View.GONE);
        this.activity.offsetLayout.setVisibility(View.VISIBLE);
        this.activity.titleLabel.setText("Eraser Brush Size :");
    }
}
