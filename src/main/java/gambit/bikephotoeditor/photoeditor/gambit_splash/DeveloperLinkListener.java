/*
 * Click handler that opens the developer's store page through MainActivity.openUrl, which shows a
 * toast when no app can handle the link.
 */
package gambit.bikephotoeditor.photoeditor.gambit_splash;

import android.view.View;

class DeveloperLinkListener implements View.OnClickListener {
    final MainActivity activity;

    DeveloperLinkListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openUrl("https://play.google.com/store/apps/developer?id=Example+Studio");
    }

}
