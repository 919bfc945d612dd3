/*
 * Ties an interstitial ad to the move from the bike screen to the eraser screen. Once the ad
 * loads, it is shown and the loading dialog is closed. The eraser opens with request code 105
 * either when the ad is closed or when loading fails.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.content.Intent;
import android.util.Log;

import gambit.bikephotoeditor.photoeditor.gambit_splash.LoadingDialog;

class EraseAdListener extends com.google.android.gms.ads.AdListener {

    @Override
    public void onAdLeftApplication() {}

    // Ad closed: open the eraser screen.
    @Override
    public void onAdClosed() {
        // Uses the same request code as the failure path, so the result comes back under one code
        // either way.
        activity.startActivityForResult(new Intent(activity,
                Photoeditor_EraseActivity.class), 105);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }

    final Photoeditor_BikeActivity activity;
    final com.google.android.gms.ads.InterstitialAd interstitialAd;
    final LoadingDialog loadingDialog;

    EraseAdListener(Photoeditor_BikeActivity bike,
                    com.google.android.gms.ads.InterstitialAd interstitial,
                    LoadingDialog dialog) {

        activity = bike;
        interstitialAd = interstitial;
        loadingDialog = dialog;
    }

    // Ad failed to load: go straight to the eraser screen.
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The dialog is dismissed here because onAdLoaded, which closes it, never ran.
        loadingDialog.dismiss();
        Log.e("admob Fail to load", ":-"
                + errorCode);

        activity.startActivityForResult(new Intent(activity,
                Photoeditor_EraseActivity.class), 105);
    }

    // Ad loaded: show it.
    @Override
    public void onAdLoaded() {

        interstitialAd.show();
        loadingDialog.dismiss();
        Log.e("admob AdLoaded", ":-");
    }
}
