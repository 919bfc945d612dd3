package colorpicker;

/**
 * Palette shapes a colour picker can show.
 */
public class PaletteType {
    public enum PaletteStyle {
        FLOWER
    }
}
