/*
 * Switches the erase view to MODE_ZOOM and shows a "Zoom & Move" title, with only the offset panel
 * visible among the three option panels.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.view.View;

import gambit.bikephotoeditor.photoeditor.gambit_View.EraseView;

class ZoomModeClickListener implements View.OnClickListener {
    final Photoeditor_EraseActivity activity;

    ZoomModeClickListener(Photoeditor_EraseActivity eraseActivity)
    {
        this.activity = eraseActivity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.eraseView.setMode(EraseView.MODE_ZOOM);
        this.activity.titleText.setVisibility(View.VISIBLE);
        this.activity.circleLayout.setVisibility(View.GONE);
        this.activity.smoothLayout.setVisibility(View.GONE);
        // The offset panel stays visible here because EraseOffsetSeekListener passes its value to
        // the view in every mode, zoom included.
        this.activity.offsetLayout.setVisibility(View.VISIBLE);
        this.activity.titleText.setVisibility(View.VISIBLE);
        this.activity.titleText.setText("Zoom & Move");
    }
}
