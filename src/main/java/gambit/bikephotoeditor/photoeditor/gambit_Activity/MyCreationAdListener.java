/*
 * Ad event listener for the creation activity, built on the Google Mobile Ads AdListener. It only
 * writes to the error log and changes no screen state.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class MyCreationAdListener extends AdListener {
    final Photoeditor_MyCreation creation;

    MyCreationAdListener(Photoeditor_MyCreation mycreationactivity) {
        super();
        creation = mycreationactivity;
    }

    @Override
    public void onAdClicked() {
        // Only clicks and closes log anything. The other events just call super.
        super.onAdClicked();
        Log.e("Dev's", "native ad click : ");
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.e("Dev's", "native ad closed : ");
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Unlike the other overrides, this one does not call super; it only logs the error code.
        Log.e("Dev's", "Failed to load native ad: " + errorCode);
    }
}
