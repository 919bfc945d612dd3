/*
 * Color dialog callback for the bike activity that paints the modeToggle view with the picked
 * color and ignores the color list.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.content.DialogInterface;

import colordialog.ColorPickerCallback;

class BikeColorPickListener implements ColorPickerCallback {
    final Photoeditor_BikeActivity activity;

    @Override
    public void onClick(DialogInterface dialogInterface, int color, Integer[] colors) {
        // The image is cleared first because an image is drawn over the background, so the new
        // color would otherwise be hidden.
        this.activity.modeToggle.setImageBitmap(null);
        this.activity.modeToggle.setBackgroundColor(color);
    }

    BikeColorPickListener(Photoeditor_BikeActivity bikeActivity) {
        this.activity = bikeActivity;
    }
}
