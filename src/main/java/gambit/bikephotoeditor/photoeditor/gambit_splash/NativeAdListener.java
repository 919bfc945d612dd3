package gambit.bikephotoeditor.photoeditor.gambit_splash;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Logs native ad failures on the home screen; nothing retries.
 */
class NativeAdListener extends AdListener {
    final MainActivity activity;

    NativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("Dev's", "Failed to load native ad: " + errorCode);
    }
}
