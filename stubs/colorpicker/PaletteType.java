// Stand-in for the palette colour-picker dialog library the bike screen uses (not served by any registry).
package colorpicker;

/**
 * Palette shapes a colour picker can show.
 */
public class PaletteType {
    public enum PaletteStyle {
        FLOWER
    }
}
