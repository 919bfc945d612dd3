package gambit.bikephotoeditor.photoeditor.gambit_splash;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Keeps the settings the server holds for this package in {@link AppConfig}, then tries the
 * splash interstitial with them. Malformed JSON is only printed and the defaults stay.
 */
class AppsDataListener implements Response.Listener<String> {
    final SplashActivity activity;

    AppsDataListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject settings = new JSONObject(response);
            AppConfig.adsEnabled = settings.optBoolean("adsEnabled", AppConfig.adsEnabled);
            AppConfig.splashInterstitialId = settings.optString("splashInterstitialId", AppConfig.splashInterstitialId);
            AppConfig.nativeAdId = settings.optString("nativeAdId", AppConfig.nativeAdId);
            AppConfig.facebookNativeId = settings.optString("facebookNativeId", AppConfig.facebookNativeId);
            AppConfig.facebookInterstitialId = settings.optString("facebookInterstitialId", AppConfig.facebookInterstitialId);
            AppConfig.pendingAppName = settings.optString("pendingAppName", AppConfig.pendingAppName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.loadSplashAd();
    }
}
