/*
 * Opens the in-app WebActivity. The intent is built with the application context but started
 * through MainActivity, so the new screen opens in the same task without a new-task flag.
 */
package gambit.bikephotoeditor.photoeditor.gambit_splash;

import android.content.Intent;
import android.view.View;

class WebLinkListener implements View.OnClickListener {
    final MainActivity activity;

    WebLinkListener(MainActivity main) {
        activity = main;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.getApplicationContext(),
                WebActivity.class));
    }
}
