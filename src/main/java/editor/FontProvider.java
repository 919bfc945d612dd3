package editor;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The 24 fonts of the text dialog: the platform's font families in their styles, one typeface each.
 */
public class FontProvider {

    public static Typeface alphaFont(Context context) {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }

    public static Typeface bravoFont(Context context) {
        return Typeface.create("sans-serif", Typeface.BOLD);
    }

    public static Typeface charlieFont(Context context) {
        return Typeface.create("sans-serif", Typeface.ITALIC);
    }

    public static Typeface deltaFont(Context context) {
        return Typeface.create("sans-serif", Typeface.BOLD_ITALIC);
    }

    public static Typeface echoFont(Context context) {
        return Typeface.create("serif", Typeface.NORMAL);
    }

    public static Typeface foxtrotFont(Context context) {
        return Typeface.create("serif", Typeface.BOLD);
    }

    public static Typeface golfFont(Context context) {
        return Typeface.create("serif", Typeface.ITALIC);
    }

    public static Typeface hotelFont(Context context) {
        return Typeface.create("serif", Typeface.BOLD_ITALIC);
    }

    public static Typeface indiaFont(Context context) {
        return Typeface.create("monospace", Typeface.NORMAL);
    }

    public static Typeface juliettFont(Context context) {
        return Typeface.create("monospace", Typeface.BOLD);
    }

    public static Typeface kiloFont(Context context) {
        return Typeface.create("monospace", Typeface.ITALIC);
    }

    public static Typeface limaFont(Context context) {
        return Typeface.create("monospace", Typeface.BOLD_ITALIC);
    }

    public static Typeface mikeFont(Context context) {
        return Typeface.create("sans-serif-light", Typeface.NORMAL);
    }

    public static Typeface novemberFont(Context context) {
        return Typeface.create("sans-serif-light", Typeface.ITALIC);
    }

    public static Typeface oscarFont(Context context) {
        return Typeface.create("sans-serif-thin", Typeface.NORMAL);
    }

    public static Typeface papaFont(Context context) {
        return Typeface.create("sans-serif-thin", Typeface.ITALIC);
    }

    public static Typeface quebecFont(Context context) {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    public static Typeface romeoFont(Context context) {
        return Typeface.create("sans-serif-black", Typeface.NORMAL);
    }

    public static Typeface sierraFont(Context context) {
        return Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    }

    public static Typeface tangoFont(Context context) {
        return Typeface.create("sans-serif-condensed", Typeface.BOLD);
    }

    public static Typeface uniformFont(Context context) {
        return Typeface.create("sans-serif-condensed", Typeface.ITALIC);
    }

    public static Typeface victorFont(Context context) {
        return Typeface.create("casual", Typeface.NORMAL);
    }

    public static Typeface whiskeyFont(Context context) {
        return Typeface.create("cursive", Typeface.NORMAL);
    }

    public static Typeface xrayFont(Context context) {
        return Typeface.create("sans-serif-smallcaps", Typeface.NORMAL);
    }
}
