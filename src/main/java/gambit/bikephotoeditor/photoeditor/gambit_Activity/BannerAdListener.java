package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Banner callbacks of the edit screen: only a failure is logged; the banner stays empty.
 */
class BannerAdListener implements AdListener {
    final Photoeditor_ImageEditActivity activity;

    BannerAdListener(Photoeditor_ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("Dev's", "Failed to load banner ad: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
