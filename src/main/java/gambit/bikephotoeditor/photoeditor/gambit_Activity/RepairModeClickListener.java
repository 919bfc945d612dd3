/*
 * Switches to MODE_REPAIR with the same panel layout as the brush-size button: circle and offset
 * shown, title text and smooth hidden, and a repair brush-size label.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.view.View;

import gambit.bikephotoeditor.photoeditor.gambit_View.EraseView;

class RepairModeClickListener implements View.OnClickListener {
    final Photoeditor_EraseActivity activity;

    RepairModeClickListener(Photoeditor_EraseActivity eraseActivity)
    {
        this.activity = eraseActivity;
    }

    @Override
    public void onClick(View view)
    {
        // MODE_REPAIR is one of the two modes in which the circle-space slider reaches the view.
        this.activity.eraseView.setMode(EraseView.MODE_REPAIR);
        this.activity.titleText.setVisibility(View.GONE);
        this.activity.circleLayout.setVisibility(View.VISIBLE);
        this.activity.smoothLayout.setVisibility(View.GONE);
        this.activity.offsetLayout.setVisibility(View.VISIBLE);
        this.activity.titleLabel.setText("Repair Brush Size :");
    }
}
