// Stand-in for the palette colour-picker dialog library the bike screen uses (not served by any registry).
package colorpicker;

/**
 * Told of each colour tapped in the palette.
 */
public interface IntSelectionCallback {
    void onColorSelected(int color);
}
