/*
 * Facebook interstitial listener that reacts only to dismissal. Once the user closes an ad, it
 * asks MainActivity to load the next one, so an ad can be ready for the next showInterstitialAd
 * call. All other callbacks are empty.
 */
package gambit.bikephotoeditor.photoeditor.gambit_splash;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialCloseListener implements InterstitialAdListener {
    final MainActivity activity;

    InterstitialCloseListener(MainActivity act) {
        activity = act;
    }


    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }


    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        this.activity.loadInterstitialAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
