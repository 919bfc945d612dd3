/*
 * Switches to color-erase mode: it resets the magic state, prompts the user to pick a color, and
 * swaps the circle and offset panels for the smooth panel.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.view.View;

import gambit.bikephotoeditor.photoeditor.gambit_View.EraseView;

class EraseModeClickListener implements View.OnClickListener {
    final Photoeditor_EraseActivity activity;

    EraseModeClickListener(Photoeditor_EraseActivity eraseActivity) {
        this.activity = eraseActivity;
    }

    @Override
    public void onClick(View view) {

        this.activity.eraseView.setMode(EraseView.MODE_COLOR_ERASE);
        this.activity.resetMagic();
        this.activity.titleText.setVisibility(View.VISIBLE);
        this.activity.titleText.setText("Select Color You Want Erase");
        this.activity.circleLayout.setVisibility(View.GONE);
        // Of the mode buttons in this package, only this one shows the smooth panel.
        this.activity.smoothLayout.setVisibility(View.VISIBLE);
        this.activity.offsetLayout.setVisibility(View.GONE);
    }
}
