/*
 * Shows the chosen texture in sizeButton over the picture and keeps the opacity the size bar
 * already sets.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Lays the tapped texture over the picture, as opaque as the size bar says.
 */
class TextureItemClickListener implements AdapterView.OnItemClickListener {
    final Photoeditor_ImageEditActivity activity;

    TextureItemClickListener(Photoeditor_ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes textureItems, in the order the list shows them.
        this.activity.sizeButton.setImageResource(this.activity.textureItems.get(position).getImageId());
        // This is the same ratio SizeSeekBarListener uses, so swapping textures keeps the current
        // opacity. For example, progress 30 of max 100 gives alpha 0.3.
        this.activity.sizeButton.setAlpha(this.activity.sizeSeekBar.getProgress() / (float) this.activity.sizeSeekBar.getMax());
    }
}
