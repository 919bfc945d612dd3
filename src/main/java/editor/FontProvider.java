/*
 * Hands out 24 typefaces for the text dialog, each made by Typeface.create from one platform font
 * family name and one style constant. The families fall in groups: sans-serif, serif and monospace
 * in all four styles, the light, thin and condensed variants of sans-serif in two or three styles,
 * and single faces for medium, black, casual, cursive and small caps.
 */
package editor;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The 24 fonts of the text dialog: the platform's font families in their styles, one typeface each.
 */
public class FontProvider {

    public static Typeface sansSerifFont(Context context) {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }

    public static Typeface sansSerifBoldFont(Context context) {
        // Bold here is a style flag on the regular family, unlike medium and black, which are
        // family names.
        return Typeface.create("sans-serif", Typeface.BOLD);
    }

    public static Typeface sansSerifItalicFont(Context context) {
        return Typeface.create("sans-serif", Typeface.ITALIC);
    }

    public static Typeface sansSerifBoldItalicFont(Context context) {
        // BOLD_ITALIC is the bold and italic flags together.
        return Typeface.create("sans-serif", Typeface.BOLD_ITALIC);
    }

    public static Typeface serifFont(Context context) {
        return Typeface.create("serif", Typeface.NORMAL);
    }

    public static Typeface serifBoldFont(Context context) {
        return Typeface.create("serif", Typeface.BOLD);
    }

    public static Typeface serifItalicFont(Context context) {
        return Typeface.create("serif", Typeface.ITALIC);
    }

    public static Typeface serifBoldItalicFont(Context context) {
        return Typeface.create("serif", Typeface.BOLD_ITALIC);
    }

    public static Typeface monospaceFont(Context context) {
        return Typeface.create("monospace", Typeface.NORMAL);
    }

    public static Typeface monospaceBoldFont(Context context) {
        return Typeface.create("monospace", Typeface.BOLD);
    }

    public static Typeface monospaceItalicFont(Context context) {
        return Typeface.create("monospace", Typeface.ITALIC);
    }

    public static Typeface monospaceBoldItalicFont(Context context) {
        return Typeface.create("monospace", Typeface.BOLD_ITALIC);
    }

    public static Typeface lightFont(Context context) {
        // Light weight is picked by the family name; the style argument only adds italic in the
        // next method.
        return Typeface.create("sans-serif-light", Typeface.NORMAL);
    }

    public static Typeface lightItalicFont(Context context) {
        return Typeface.create("sans-serif-light", Typeface.ITALIC);
    }

    public static Typeface thinFont(Context context) {
        // Thin, like light, has a normal and an italic form only.
        return Typeface.create("sans-serif-thin", Typeface.NORMAL);
    }

    public static Typeface thinItalicFont(Context context) {
        return Typeface.create("sans-serif-thin", Typeface.ITALIC);
    }

    public static Typeface mediumFont(Context context) {
        // Medium and black come as single upright faces.
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    public static Typeface blackFont(Context context) {
        return Typeface.create("sans-serif-black", Typeface.NORMAL);
    }

    public static Typeface condensedFont(Context context) {
        return Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    }

    public static Typeface condensedBoldFont(Context context) {
        // Condensed is the one narrow family given a bold face.
        return Typeface.create("sans-serif-condensed", Typeface.BOLD);
    }

    public static Typeface condensedItalicFont(Context context) {
        return Typeface.create("sans-serif-condensed", Typeface.ITALIC);
    }

    public static Typeface casualFont(Context context) {
        // Casual and cursive are upright only.
        return Typeface.create("casual", Typeface.NORMAL);
    }

    public static Typeface cursiveFont(Context context) {
        return Typeface.create("cursive", Typeface.NORMAL);
    }

    public static Typeface smallCapsFont(Context context) {
        // Small caps come from the family name, with no style flag for it.
        return Typeface.create("sans-serif-smallcaps", Typeface.NORMAL);
    }
}
