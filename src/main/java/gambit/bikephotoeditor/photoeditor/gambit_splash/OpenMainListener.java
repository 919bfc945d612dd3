/*
 * Click handler on LetsGoActivity that opens MainActivity with a plain startActivity.
 * LetsGoActivity stays in the back stack and receives no result.
 */
package gambit.bikephotoeditor.photoeditor.gambit_splash;

import android.content.Intent;
import android.view.View;

class OpenMainListener implements View.OnClickListener {
    final LetsGoActivity activity;

    OpenMainListener(LetsGoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
    }
}
