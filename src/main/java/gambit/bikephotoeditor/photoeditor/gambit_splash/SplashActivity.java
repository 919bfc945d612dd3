/*
 * Launch screen. onCreate makes the window full screen, animates a circular progress bar from 0 to
 * 100 over five seconds, reports the install once on the first run, and posts a settings request
 * to the server. proceedToLetsGo, navigateToLetsGo and loadSplashAd are package-visible entry
 * points; both navigation methods clear interstitialReady and replace this activity with
 * LetsGoActivity. Back presses are ignored while the splash runs.
 */
package gambit.bikephotoeditor.photoeditor.gambit_splash;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;

import gambit.bikephotoeditor.photoeditor.gambit_View.circleprogressbar.CircleProgressBar;

public class SplashActivity extends AppCompatActivity {
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    boolean interstitialReady;
    CircleProgressBar progressBar;
    int progress;
    /**
     * Tag under which the install report is queued in AppController's request queue.
     */
    public String requestTag = "string_req";

    /**
     * Sent as a POST. The retry policy gives a 75 s timeout and 1 retry with multiplier
     * 1.0, so the worst case is about 150 s before the error listener runs.
     */
    final void fetchSettings() {
        Request<String> request = new PackageNameRequest(
                this, Request.Method.POST,
                AppController.BASE_URL + AppConfig.myAppsPath + AppConfig.settingsScript,
                new AppsDataListener(this),
                new ToastErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(75000, 1, 1.0F));
        // Creates a new Volley queue just for this request, unlike checkFirstRun, which uses
        // AppController's shared queue.
        Volley.newRequestQueue(this).add(request);
    }


    private void startProgressAnimation() {
        // ProgressAnimatorListener receives every value from 0 to 100. Over 5000 ms that is about
        // one step every 50 ms.
        ValueAnimator progressAnimator = ValueAnimator.ofInt(0, 100);
        progressAnimator.addUpdateListener(new ProgressAnimatorListener(this));
        progressAnimator.setDuration(5000L);
        progressAnimator.start();
    }

    /**
     * Clears interstitialReady, then starts LetsGoActivity. finish() removes the splash from the
     * back stack, so pressing back in LetsGoActivity does not return here.
     */
    final void proceedToLetsGo() {
        interstitialReady = false;
        Intent intent = new Intent(this, LetsGoActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Takes exactly the same steps as proceedToLetsGo.
     */
    final void navigateToLetsGo() {
        interstitialReady = false;
        Intent intent = new Intent(this, LetsGoActivity.class);
        startActivity(intent);
        finish();
    }


    final void loadSplashAd() {
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(AppConfig.splashInterstitialId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Set to true as soon as the load is requested, not when the ad has actually loaded.
        interstitialReady = true;
        interstitialAd.setAdListener(new SplashAdListener(this));
    }

    /**
     * Compares the stored version_code with currentVersion 7. If they are equal, it returns
     * without writing anything. If the value is missing (-1), it sends the install report and then
     * stores 7. Any other stored value, such as 6 after an update, only stores 7, so an update is
     * never reported as an install.
     */
    private void checkFirstRun() {
        final int DOESNT_EXIST = -1;
        int currentVersion = 7;

        SharedPreferences prefs = SplashActivity.this.getSharedPreferences("MyPrefsFile",
                MODE_PRIVATE);

        int savedVersion = prefs.getInt("version_code", DOESNT_EXIST);

        if (currentVersion == savedVersion) {
            return;
        } else if (savedVersion == DOESNT_EXIST) {
            // Reports the install once, on the first launch
            StringRequest req = new StringRequest(Request.Method.GET,
                    AppConfig.installsUrl + getPackageName(),
                    new TokenListener(this),
                    new ErrorListener(this));

            AppController.getInstance().addToRequestQueue(req, requestTag);

        }
        // Reached on both a first run and an upgrade, so the install report goes out at most once
        // for each set of stored preferences.
        prefs.edit().putInt("version_code", currentVersion).apply();
    }

    /**
     * Left empty, so the back key does nothing during the splash.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(2131427366);
        // Registers a device hash with Facebook's AdSettings so that the device receives test ads.
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        progressBar = findViewById(2131230802);
        // ProgressTextFormatter sets the text the circular bar displays for each progress value.
        progressBar.setProgressFormatter(new ProgressTextFormatter(this));
        // The animation, the install report and the settings request all start here without
        // waiting for one another.
        startProgressAnimation();
        checkFirstRun();
        fetchSettings();
    }
}
