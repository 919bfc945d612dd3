/*
 * Redoes the last undone step on the erase view, then refreshes both buttons.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.util.Log;
import android.view.View;

class RedoClickListener implements View.OnClickListener {
    final Photoeditor_EraseActivity activity;

    RedoClickListener(Photoeditor_EraseActivity eraseActivity) {
        this.activity = eraseActivity;
    }

    @Override
    public void onClick(View view) {
        Log.e("TAG", "onClickRedo");
        this.activity.eraseView.redo();
        // Both buttons are refreshed because a redo may change what can be undone as well as what
        // can be redone.
        this.activity.updateUndoButton();
        this.activity.updateRedoButton();
    }
}
