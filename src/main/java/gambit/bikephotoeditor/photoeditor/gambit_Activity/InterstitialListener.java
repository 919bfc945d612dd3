package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import gambit.bikephotoeditor.photoeditor.gambit_splash.LoadingDialog;

/**
 * Interstitial callbacks for the path from a save to the share screen, which opens when the ad
 * closes or fails to load.
 */
class InterstitialListener extends AdListener {
    final Photoeditor_ImageEditActivity activity;
    final InterstitialAd interstitialAd;
    final LoadingDialog loadingDialog;

    InterstitialListener(Photoeditor_ImageEditActivity activity, InterstitialAd interstitialAd, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
        this.loadingDialog = loadingDialog;
    }

    // Request code 111 comes back to onActivityResult when the share screen finishes.
    @Override
    public void onAdClosed() {
        this.activity.startActivityForResult(new Intent(this.activity, Photoeditor_ShareActivity.class), 111);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.loadingDialog.dismiss();
        Log.e("admob Fail to load", ":-" + errorCode);
        this.activity.startActivityForResult(new Intent(this.activity, Photoeditor_ShareActivity.class), 111);
    }

    @Override
    public void onAdLoaded() {
        this.interstitialAd.show();
        this.loadingDialog.dismiss();
    }
}
