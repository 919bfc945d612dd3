/*
 * Click handler that makes a tapped view act like the back key for the creation activity by
 * calling its onBackPressed().
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final Photoeditor_MyCreation creation;

    BackClickListener(Photoeditor_MyCreation creation) {
        this.creation = creation;
    }

    @Override
    public void onClick(View view) {
        this.creation.onBackPressed();
    }
}
