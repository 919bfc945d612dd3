/*
 * Shows textures through the thumbnail adapter, one square image each.
 */
package adapters;

import android.content.Context;

import java.util.ArrayList;

import adapter.BikeThumbnailAdapter;
import models.TextureItem;

/**
 * Shows each texture's thumbnail, in list order.
 */
public class TextureAdapter extends BikeThumbnailAdapter {

    public TextureAdapter(Context context, ArrayList<TextureItem> items) {
        // A copy, so later changes to items aren't shown.
        super(context, new ArrayList<>(items));
    }
}
