/*
 * Dialog button handler that keeps a reference to the bike activity but does nothing with the
 * dialog or the button index.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.content.DialogInterface;

class BikeNoOpDialogClickListener implements DialogInterface.OnClickListener{
    final Photoeditor_BikeActivity activity;



    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    BikeNoOpDialogClickListener(Photoeditor_BikeActivity activity) {
        super();
        this.activity = activity;
    }
}
