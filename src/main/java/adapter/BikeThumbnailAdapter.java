/*
 * Feeds an AdapterView one square image per BikeThumbnail, drawn from the item's thumbnail
 * resource id; an item's id is its position.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import model.BikeThumbnail;

/**
 * Shows each thumbnail as a square image, in list order.
 */
public class BikeThumbnailAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Kept as given, not copied.
     */
    private final ArrayList<BikeThumbnail> items;

    public BikeThumbnailAdapter(Context context, ArrayList<BikeThumbnail> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is an ImageView.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(this.context);
        // 64dp in whole pixels: density 2.0 gives 128, 1.5 gives 96.
        int size = (int) (64 * this.context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        // Fills the square and cuts off whatever overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // getThumbId must name a drawable resource.
        imageView.setImageResource(this.items.get(position).getThumbId());
        return imageView;
    }
}
