/*
 * Opens this app's store listing through a market URI. openUrl shows a toast when no installed app
 * handles that scheme.
 */
package gambit.bikephotoeditor.photoeditor.gambit_splash;

import android.view.View;

class RateClickListener implements View.OnClickListener {
    final MainActivity activity;

    RateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openUrl("market://details?id=" + activity.getPackageName());
    }
}
