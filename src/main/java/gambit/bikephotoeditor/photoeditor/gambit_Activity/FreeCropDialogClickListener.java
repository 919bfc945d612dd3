package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.content.DialogInterface;

/**
 * The crop dialog's buttons: confirm goes on through the interstitial, the other clears the
 * trace for a new one.
 */
class FreeCropDialogClickListener implements DialogInterface.OnClickListener {
    final Photoeditor_FreeCropActivity activity;

    FreeCropDialogClickListener(Photoeditor_FreeCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            this.activity.showInterstitial();
        } else {
            this.activity.resetCrop();
        }
    }
}
