// Stand-in for the palette colour-picker dialog library the bike screen uses (not served by any registry).
package colordialog;

import android.content.DialogInterface;

/**
 * Receives the colour chosen when the picker's positive button is pressed, and the list of picked
 * colours.
 */
public interface ColorPickerCallback {
    void onClick(DialogInterface dialog, int color, Integer[] colors);
}
