/*
 * Undoes one step, then updates the undo button and refreshes both buttons.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.util.Log;
import android.view.View;

class UndoClickListener implements View.OnClickListener {
    final Photoeditor_EraseActivity activity;

    UndoClickListener(Photoeditor_EraseActivity eraseActivity)
    {
        this.activity = eraseActivity;
    }

    @Override
    public void onClick(View view)
    {
        Log.e("TAG", "onClickUndo");
        this.activity.eraseView.undo();

        // canUndo is checked after undo, so the button dims to 0.3 opacity once the last step is
        // gone.
        if (this.activity.eraseView.canUndo())
        {
            Log.e("TAG", "if");
            this.activity.undoButton.setEnabled(true);
            this.activity.undoButton.setAlpha(1.0f);
        }
        else
        {
            Log.e("TAG", "else");
            this.activity.undoButton.setEnabled(false);
            this.activity.undoButton.setAlpha(0.3f);
        }
        // These calls run last, so any state they set on the buttons wins over the lines above.
        this.activity.updateUndoButton();
        this.activity.updateRedoButton();
    }
}
