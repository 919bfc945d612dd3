/*
 * Feeds an AdapterView one 56dp square image per sticker drawable id, reusing recycled ImageViews;
 * an item's id is its position.
 */
package editor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Shows each sticker drawable as a square image, in list order.
 */
public class StickerAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Drawable resource ids, kept as given rather than copied.
     */
    private final ArrayList<Integer> stickerIds;

    public StickerAdapter(Context context, ArrayList<Integer> stickerIds) {
        this.context = context;
        this.stickerIds = stickerIds;
    }

    @Override
    public int getCount() {
        return this.stickerIds.size();
    }

    @Override
    public Object getItem(int position) {
        return this.stickerIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(this.context);
        // 56dp in whole pixels: density 2.0 gives 112, 2.625 gives 147.
        int size = (int) (56 * this.context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        // No scale type is set, so the image keeps ImageView's default and is fitted inside the
        // square, centred, without cropping.
        imageView.setImageResource(this.stickerIds.get(position));
        return imageView;
    }
}
