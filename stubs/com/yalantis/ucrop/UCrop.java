// Stand-in for uCrop's UCrop builder (com.yalantis:ucrop), which no reachable registry serves.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Builds the request for {@link UCropActivity}: source and output URIs, the largest result size
 * and the options. The result comes back under {@link #REQUEST_CROP}.
 */
public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    static final String SOURCE = "ucrop_source";
    static final String OUTPUT = "ucrop_output";
    static final String ERROR = "ucrop_error";
    static final String MAX_WIDTH = "ucrop_max_width";
    static final String MAX_HEIGHT = "ucrop_max_height";

    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri output) {
        this.intent.putExtra(SOURCE, source);
        this.intent.putExtra(OUTPUT, output);
    }

    public static UCrop of(Uri source, Uri output) {
        return new UCrop(source, output);
    }

    /**
     * This crop screen never changes the aspect ratio, so the source's is always kept.
     */
    public UCrop useSourceImageAspectRatio() {
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        this.intent.putExtra(MAX_WIDTH, width);
        this.intent.putExtra(MAX_HEIGHT, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        this.intent.putExtras(options.extras);
        return this;
    }

    public void start(Activity activity) {
        this.intent.setClass(activity, UCropActivity.class);
        activity.startActivityForResult(this.intent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(OUTPUT);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(ERROR);
    }

    /**
     * Colours of the crop screen and the format the result is written in (JPEG unless set).
     */
    public static class Options {
        static final String FORMAT = "ucrop_format";
        static final String TOOLBAR_COLOR = "ucrop_toolbar_color";
        static final String STATUS_BAR_COLOR = "ucrop_status_bar_color";
        static final String WIDGET_COLOR = "ucrop_widget_color";

        final Intent extras = new Intent();

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            this.extras.putExtra(FORMAT, format.name());
        }

        public void setToolbarColor(int color) {
            this.extras.putExtra(TOOLBAR_COLOR, color);
        }

        public void setStatusBarColor(int color) {
            this.extras.putExtra(STATUS_BAR_COLOR, color);
        }

        public void setActiveControlsWidgetColor(int color) {
            this.extras.putExtra(WIDGET_COLOR, color);
        }
    }
}
