/*
 * Creates a new sticker each time an item in the sticker list is tapped, and makes it the only
 * sticker in edit. The decoded image goes into a fresh StickerView, whose own
 * StickerOperationListener handles later deletes and touches. The view is then added to the
 * container over the picture and recorded in stickerViews.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import editor.StickerView;

/**
 * Lays the tapped sticker over the picture as the one sticker in edit.
 */
class StickerItemClickListener implements AdapterView.OnItemClickListener {
    final Photoeditor_ImageEditActivity activity;

    StickerItemClickListener(Photoeditor_ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes stickerResIds, in the order the adapter shows them.
        StickerView sticker = new StickerView(this.activity);
        // Each tap decodes the resource again, so tapping the same item twice gives two
        // independent stickers.
        sticker.setBitmap(BitmapFactory.decodeResource(this.activity.getResources(), this.activity.stickerResIds.get(position)));
        StickerOperationListener listener = new StickerOperationListener(this.activity, sticker);
        sticker.setOperationListener(listener);
        // The sticker fills the whole container; its own drawing decides where the image sits
        // inside it.
        this.activity.stickerContainer.addView(sticker, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.activity.stickerViews.add(sticker);
        // This runs last, after the view is in the container and the list, so the new sticker is
        // the one shown in edit; any sticker that was in edit before is switched off.
        listener.onEdit(sticker);
    }
}
