package gambit.bikephotoeditor.photoeditor.gambit_splash;

import android.os.Handler;

/**
 * Ad listener of the {@link SplashActivity}: finishes the activity on
 * {@link #onAdClosed()}, continues two seconds after the ad is ready and, on
 * {@link #onAdFailedToLoad(int)}, checks again after two seconds.
 *
 * @see Handler
 */
class SplashAdListener extends com.google.android.gms.ads.AdListener {

    final SplashActivity activity;

    SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Each call posts another check on the current thread's looper, and earlier checks are
        // never cancelled.
        new Handler().postDelayed(new AdCheckRunnable(this), 2000);
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdLoaded() {
        // Both conditions must hold. Otherwise nothing is scheduled here and the activity keeps
        // waiting.
        if (activity.interstitialAd.isLoaded() && activity.interstitialReady) {
            new Handler().postDelayed(new SplashExitRunnable(this), 2000);
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
