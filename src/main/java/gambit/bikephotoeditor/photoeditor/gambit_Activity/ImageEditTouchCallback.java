package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import editor.StickerView;
import gambit.bikephotoeditor.photoeditor.gambit_MyTouch.EditModeCallback;

/**
 * Takes the active sticker out of edit mode. The null check lets this run before any sticker exists.
 */
class ImageEditTouchCallback implements EditModeCallback {
    final Photoeditor_ImageEditActivity activity;

    ImageEditTouchCallback(Photoeditor_ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void resetEditMode() {
        StickerView sticker = this.activity.activeSticker;
        if (sticker != null) {
            sticker.setInEdit(false);
        }
    }
}
