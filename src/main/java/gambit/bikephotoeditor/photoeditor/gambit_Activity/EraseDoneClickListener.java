/*
 * Collects the edited image and sets the shared result flags when the user confirms the erase.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.app.Activity;
import android.view.View;

import gambit.bikephotoeditor.photoeditor.gambit_View.SharedImageState;

/**
 * Finishes the eraser with RESULT_OK and passes the edited bitmap through SharedImageState.image.
 */
class EraseDoneClickListener implements View.OnClickListener {
    final Photoeditor_EraseActivity activity;

    EraseDoneClickListener(Photoeditor_EraseActivity eraseActivity)
    {
        this.activity = eraseActivity;
    }

    @Override
    public void onClick(View view)
    {
        SharedImageState.image = activity.eraseView.getResultBitmap();
        // cropToAlpha works on the bitmap taken from the erase view, so the crop reflects the
        // erased pixels.
        SharedImageState.image = activity.cropToAlpha(SharedImageState.image);

        // All shared state is written before setResult and finish, so it is in place by the time
        // control returns to the caller.
        Ob.EditorState.pendingCrop = false;
        Ob.EditorState.pendingErase = false;

        Ob.ResultState.resultReady = true;
        Ob.ResultState.resultUsed = false;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();

    }
}
