/*
 * Ties an interstitial ad to leaving the free-crop screen for the bike editor. When the ad loads,
 * it is shown and the loading dialog is closed. When the ad is closed or fails to load, the
 * cropped bitmap from cropSource goes into SharedImageState.image and the bike editor starts with
 * request code 111. The crop view, crop state and crop dialog are then cleared.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.content.Intent;
import android.util.Log;

import gambit.bikephotoeditor.photoeditor.gambit_View.SharedImageState;
import gambit.bikephotoeditor.photoeditor.gambit_splash.LoadingDialog;

class FreeCropAdListener extends com.google.android.gms.ads.AdListener {

    @Override
    public void onAdLeftApplication() {

    }

    // Ad closed: hand the cropped bitmap to the bike editor.
    @Override
    public void onAdClosed() {

        // The bitmap is built before the image view is emptied and resetCrop runs, so it uses the
        // crop as it stood when the ad ended.
        SharedImageState.image = activity.createCroppedBitmap(activity.cropSource);
        activity.startActivityForResult(new Intent(this.activity, Photoeditor_BikeActivity.class), 111);
        activity.cropImageView.setImageBitmap(null);
        activity.resetCrop();
        activity.cropDialog.dismiss();
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }

    final Photoeditor_FreeCropActivity activity;
    final com.google.android.gms.ads.InterstitialAd interstitialAd;
    final LoadingDialog loadingDialog;

    FreeCropAdListener(Photoeditor_FreeCropActivity freeCrop,
                       com.google.android.gms.ads.InterstitialAd interstitialAd,
                       LoadingDialog loadingDialog)
    {

        this.activity = freeCrop;
        this.interstitialAd = interstitialAd;
        this.loadingDialog = loadingDialog;
    }

    // Ad failed to load: continue to the bike editor right away.
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The dialog is dismissed here because onAdLoaded, which would have closed it, never runs.
        loadingDialog.dismiss();
        Log.e("admob Fail to load", ":-"
                + errorCode);

        SharedImageState.image = activity.createCroppedBitmap(activity.cropSource);
        this.activity.startActivityForResult(new Intent(this.activity, Photoeditor_BikeActivity.class), 111);
        activity.cropImageView.setImageBitmap(null);
        activity.resetCrop();
        activity.cropDialog.dismiss();
    }

    // Ad loaded: show it.
    @Override
    public void onAdLoaded() {

        interstitialAd.show();
        loadingDialog.dismiss();
        Log.e("admob AdLoaded", ":-");
    }
}
