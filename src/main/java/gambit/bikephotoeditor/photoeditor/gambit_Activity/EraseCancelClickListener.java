package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.app.Activity;
import android.view.View;

/**
 * Leaves SharedImageState.image and the shared flags untouched, so the caller keeps its previous image.
 */
class EraseCancelClickListener implements View.OnClickListener {
    final Photoeditor_EraseActivity activity;

    EraseCancelClickListener(Photoeditor_EraseActivity eraseActivity) {

        this.activity = eraseActivity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
