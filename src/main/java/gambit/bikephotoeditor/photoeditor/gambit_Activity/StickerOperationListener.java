/*
 * Handles one sticker's delete and touch events, using the activity's stickerViews,
 * stickerContainer and activeSticker that the sticker screens share. At most one sticker is in
 * edit at a time.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import editor.StickerView;

/**
 * Removes its sticker on delete, and makes it the one sticker in edit when it is touched.
 */
class StickerOperationListener implements StickerView.OperationListener {
    final Photoeditor_ImageEditActivity activity;
    final StickerView sticker;

    StickerOperationListener(Photoeditor_ImageEditActivity activity, StickerView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    /**
     * Used from the text dialog; it binds to the dialog's owner activity, so text stickers share
     * the same list and container.
     */
    StickerOperationListener(Photoeditor_ImageEditActivity.TextEditDialog holder, StickerView sticker) {
        this(holder.owner, sticker);
    }

    @Override
    public void onDeleteClick() {
        // The sticker leaves both the tracking list and the container, so it is neither drawn nor
        // kept afterwards.
        this.activity.stickerViews.remove(this.sticker);
        this.activity.stickerContainer.removeView(this.sticker);
    }

    @Override
    public void onEdit(StickerView stickerView) {
        // The first time, activeSticker is null and there is nothing to switch off.
        if (this.activity.activeSticker != null) {
            this.activity.activeSticker.setInEdit(false);
        }
        this.activity.activeSticker = stickerView;
        stickerView.setInEdit(true);
    }
}
