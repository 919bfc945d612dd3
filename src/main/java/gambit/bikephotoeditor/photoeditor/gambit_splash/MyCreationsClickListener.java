/*
 * Opens the saved-creations screen, then shows the Facebook interstitial if one has finished
 * loading. With no loaded ad, the click only navigates.
 */
package gambit.bikephotoeditor.photoeditor.gambit_splash;

import android.content.Intent;
import android.view.View;

import gambit.bikephotoeditor.photoeditor.gambit_Activity.Photoeditor_MyCreation;

class MyCreationsClickListener implements View.OnClickListener {
    final MainActivity activity;

    MyCreationsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, Photoeditor_MyCreation.class));
        this.activity.showInterstitialAd();
    }
}
