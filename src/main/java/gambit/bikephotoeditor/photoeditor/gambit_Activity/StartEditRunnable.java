/*
 * Runnable that hands the bike screen over to the image editor. It hides both list layouts,
 * captures frameContainer into SharedImageState.editedImage, dismisses the progress dialog, and
 * starts Photoeditor_ImageEditActivity for a result.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.content.Intent;
import android.view.View;

import gambit.bikephotoeditor.photoeditor.gambit_View.SharedImageState;

class StartEditRunnable implements Runnable {
    final Photoeditor_BikeActivity activity;

    @Override
    public void run() {
        this.activity.bikeListLayout.setVisibility(View.GONE);
        this.activity.itemListLayout.setVisibility(View.VISIBLE);
        // The net effect is that itemListLayout ends GONE.
        this.activity.itemListLayout.setVisibility(View.GONE);
        // The capture is stored in a static field so that the started editor activity can read it.
        SharedImageState.editedImage = this.activity.captureView(this.activity.frameContainer);
        this.activity.progressDialog.dismiss();
        // The result comes back through the bike activity's onActivityResult with request code
        // 111.
        this.activity.startActivityForResult(new Intent(this.activity, Photoeditor_ImageEditActivity.class), 111);
    }

    StartEditRunnable(Photoeditor_BikeActivity bikeActivity) {
        this.activity = bikeActivity;
    }
}
