/*
 * Dialog button handler that keeps a reference to the text edit dialog but does nothing with the
 * dialog or the button index.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final Photoeditor_ImageEditActivity.TextEditDialog holder;

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }

    NoOpDialogClickListener(Photoeditor_ImageEditActivity.TextEditDialog holder) {
        this.holder = holder;
    }
}
