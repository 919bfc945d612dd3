/*
 * Static fields that every class in the app can read and overwrite: ad unit ids, server script
 * paths, the install-report URL, and shared runtime state such as the more-apps list. The fields
 * are plain statics, so a value written by one activity is what the next reader sees, with no
 * locking.
 */
package gambit.bikephotoeditor.photoeditor.gambit_splash;

import java.util.ArrayList;

/**
 * Global mutable state shared across activities. moreApps holds the apps of the last more-apps
 * load.
 */
public class AppConfig {

    public static boolean adsEnabled = false;
    public static String splashInterstitialId =
            "YOUR_ADMOB_SPLASH_INTERSTITIAL_ID";
    /**
     * SplashActivity.fetchSettings puts this between the server base URL and settingsScript, so it
     * must keep its trailing slash.
     */
    public static String myAppsPath = "my_apps/";
    public static String moreAppsScript = "moreapp.php";
    public static String nativeAdId = "YOUR_ADMOB_NATIVE_ID";
    public static String settingsScript = "settings.php";
    public static String facebookNativeId =
            "YOUR_FB_NATIVE_PLACEMENT_ID";

    public static String facebookInterstitialId =
            "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String baseUrlPrefix = "";
    public static String baseUrlSuffix = "";
    public static String authToken = "";
    public static ArrayList<MoreAppItem> moreApps = new ArrayList<>();
    public static int selectedIndex = 0;

    public static String pendingAppName = "";
    /**
     * checkFirstRun appends the package name straight after this string, so the string must end
     * with the query parameter's equals sign.
     */
    public static String installsUrl = "http://apps.example/app_installs/installs.php?package_name=";
}
