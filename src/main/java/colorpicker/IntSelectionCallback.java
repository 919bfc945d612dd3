package colorpicker;

/**
 * Told of each colour tapped in the palette.
 */
public interface IntSelectionCallback {
    void a(int color);
}
