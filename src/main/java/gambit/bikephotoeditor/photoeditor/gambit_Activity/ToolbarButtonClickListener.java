package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.view.View;

/**
 * The toolbar's back arrow: does what the system back button does.
 */
class ToolbarButtonClickListener implements View.OnClickListener {
    final Photoeditor_ImageEditActivity activity;

    ToolbarButtonClickListener(Photoeditor_ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
