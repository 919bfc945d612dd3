/*
 * Resets the erase view, then refreshes the undo and redo buttons so both reflect the view's state
 * after the reset.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.util.Log;
import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final Photoeditor_EraseActivity activity;

    ResetClickListener(Photoeditor_EraseActivity eraseActivity) {
        this.activity = eraseActivity;
    }

    @Override
    public void onClick(View view) {
        Log.e("TAG", "onClickRedo");
        this.activity.eraseView.reset();
        this.activity.updateUndoButton();
        this.activity.updateRedoButton();
    }
}
