/*
 * Decodes each asset image on every getView call and shows it as a 48dp square thumbnail;
 * positions serve as ids.
 */
package adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Shows each image under the given asset paths as a square thumbnail, in list order.
 */
public class TextureAssetAdapter extends BaseAdapter {
    /**
     * Paths relative to the app's assets folder, as AssetManager.open expects.
     */
    private final ArrayList<String> paths;
    private final Context context;

    public TextureAssetAdapter(ArrayList<String> paths, Context context) {
        this.paths = paths;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.paths.size();
    }

    @Override
    public Object getItem(int position) {
        return this.paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(this.context);
        // 48dp in whole pixels: density 3.0 gives 144.
        int size = (int) (48 * this.context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The stream is closed when the block ends, also on failure; the full-size bitmap is
        // decoded with no sampling.
        try (InputStream in = this.context.getAssets().open(this.paths.get(position))) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // On a read failure only the stack trace is printed; the view goes back without a new
            // bitmap.
            e.printStackTrace();
        }
        return imageView;
    }
}
