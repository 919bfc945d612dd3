package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.view.View;

/**
 * A tap on the picture outside every sticker leaves edit mode.
 */
class StickerFrameClickListener implements View.OnClickListener {
    final Photoeditor_ImageEditActivity activity;

    StickerFrameClickListener(Photoeditor_ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.touchListener.resetEditMode();
    }
}
