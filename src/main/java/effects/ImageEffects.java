/*
 * Builds 4x5 colour matrices and sets them on an ImageView as a ColorMatrixColorFilter; each
 * effect is a channel scale with an offset, a saturation change, a fixed matrix, or a saturation
 * change followed by a channel scale. The filter clamps results to 0-255.
 */
package effects;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * Colour effects laid on an ImageView as its colour filter; each call replaces the one before.
 */
public class ImageEffects {

    /**
     * Scales each channel and adds offset to all three.
     */
    private static ColorMatrix channels(float red, float green, float blue, float offset) {
        // Each row gives one output channel as a weighted sum of R, G, B, A plus the last column,
        // in 0-255 units; the alpha row passes alpha through unchanged.
        return new ColorMatrix(new float[]{
                red, 0, 0, 0, offset,
                0, green, 0, 0, offset,
                0, 0, blue, 0, offset,
                0, 0, 0, 1, 0});
    }

    private static ColorMatrix saturation(float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        return matrix;
    }

    private static void apply(ImageView view, ColorMatrix matrix) {
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /** Grey. */
    public static void greyEffect(ImageView view) {
        apply(view, saturation(0f));
    }

    /** Sepia. */
    public static void sepiaEffect(ImageView view) {
        ColorMatrix matrix = saturation(0f);
        // postConcat applies the tint after the grey, so grey 200 becomes about R 200, G 178, B
        // 142.
        matrix.postConcat(channels(1f, 0.89f, 0.71f, 0f));
        apply(view, matrix);
    }

    /** Negative. */
    public static void negativeEffect(ImageView view) {
        // 255 minus each channel: 200 becomes 55, 0 becomes 255.
        apply(view, channels(-1f, -1f, -1f, 255f));
    }

    /** Warm. */
    public static void warmEffect(ImageView view) {
        apply(view, channels(1.2f, 1f, 0.8f, 0f));
    }

    /** Cool. */
    public static void coolEffect(ImageView view) {
        apply(view, channels(0.8f, 1f, 1.2f, 0f));
    }

    /** Vivid. */
    public static void vividEffect(ImageView view) {
        apply(view, saturation(2f));
    }

    /** Faded. */
    public static void fadedEffect(ImageView view) {
        apply(view, saturation(0.4f));
    }

    /** Bright. */
    public static void brightEffect(ImageView view) {
        // Adds 40 to each channel: 100 becomes 140, 230 is clamped to 255.
        apply(view, channels(1f, 1f, 1f, 40f));
    }

    /** High contrast. */
    public static void contrastEffect(ImageView view) {
        // 1.5x - 64 keeps 128 fixed and pushes values away from it: 200 becomes 236, 50 becomes
        // 11.
        apply(view, channels(1.5f, 1.5f, 1.5f, -64f));
    }

    /** Green tint. */
    public static void greenTintEffect(ImageView view) {
        apply(view, channels(0.8f, 1.2f, 0.8f, 0f));
    }

    /** Purple tint. */
    public static void purpleTintEffect(ImageView view) {
        apply(view, channels(1.1f, 0.8f, 1.2f, 0f));
    }

    /** Red, green and blue swapped round. */
    public static void channelSwapEffect(ImageView view) {
        // Red takes the old blue, green the old red, blue the old green.
        apply(view, new ColorMatrix(new float[]{
                0, 0, 1, 0, 0,
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 0, 1, 0}));
    }

    /** Dark. */
    public static void darkEffect(ImageView view) {
        apply(view, channels(0.6f, 0.6f, 0.6f, 0f));
    }

    /** Vintage. */
    public static void vintageEffect(ImageView view) {
        ColorMatrix matrix = saturation(0.5f);
        matrix.postConcat(channels(1.1f, 1f, 0.8f, 10f));
        apply(view, matrix);
    }
}
