/*
 * Share button handler. MainActivity.shareImage writes the image file and opens the chooser, and a
 * write failure reaches this click as a RuntimeException.
 */
package gambit.bikephotoeditor.photoeditor.gambit_splash;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareImage();
    }
}
