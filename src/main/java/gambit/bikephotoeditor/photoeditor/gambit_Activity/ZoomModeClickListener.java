package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.annotation.SuppressLint;
import android.view.View;

import gambit.bikephotoeditor.photoeditor.gambit_View.EraseView;

/**
 * Switches to zoom and pan. The brush size and threshold sliders are hidden, but the offset slider
 * stays visible.
 */
class ZoomModeClickListener implements View.OnClickListener {
    final Photoeditor_EraseActivity activity;

    ZoomModeClickListener(Photoeditor_EraseActivity editorBikeSticker)
    {
        this.activity = editorBikeSticker;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view)
    {
        this.activity.eraseView.setMode(EraseView.MODE_ZOOM);
        // The hint is shown so the user knows that touches now move the image instead of editing
        // it.
        this.activity.titleText.setVisibility(0);
        this.activity.circleLayout.setVisibility(8);
        this.activity.smoothLayout.setVisibility(8);
        this.activity.offsetLayout.setVisibility(0);
        this.activity.titleText.setVisibility(0);
        this.activity.titleText.setText("Zoom & Move");
    }
}
