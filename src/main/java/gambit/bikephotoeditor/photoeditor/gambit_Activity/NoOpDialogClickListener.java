package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.content.DialogInterface;

/**
 * The body is empty, so a click only does what the dialog itself does.
 */
class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final Photoeditor_ImageEditActivity.TextEditDialog holder;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }

    NoOpDialogClickListener(Photoeditor_ImageEditActivity.TextEditDialog holder2) {
        this.holder = holder2;
    }
}
