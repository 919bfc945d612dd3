/*
 * Robolectric tests for the splash screen against a local AppServer. Each test points
 * AppController.BASE_URL and the installs URL at the server, resets the static AppConfig, starts
 * SplashActivity and waits through next for the screen it opens. One test checks the settings
 * copied from the server and that two launches report one install. The other breaks the URL and
 * expects a toast and no ads.
 */
package gambit.bikephotoeditor.photoeditor.gambit_splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, port and install
     * counts.
     */
    private final AppServer server = new AppServer(new File("stubs/appserver/apps.json"));

    @Before
    public void startServer() throws Exception {
        AppController.BASE_URL = server.start();
        // Ends with package_name= so a package name can follow; AppServer counts installs per that
        // value.
        AppConfig.installsUrl = AppController.BASE_URL + "app_installs/installs.php?package_name=";
        // Ads off and no pending apps, so the later assertions pass only if the server's settings
        // change them.
        AppConfig.adsEnabled = false;
        AppConfig.pendingAppName = "";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper, as the server's answers come, until the activity starts another. */
    static Intent next(Activity activity) throws InterruptedException {
        // Up to 300 rounds of 100 ms looper time plus 20 ms real sleep, about six seconds of sleep
        // in all, before failing.
        for (int i = 0; i < 300; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        throw new AssertionError("no screen started");
    }

    @Test
    public void reachesLetsGoWithServerSettingsCountingTheFirstInstallOnly() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LetsGoActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(AppConfig.adsEnabled);
        assertEquals("101,102,103", AppConfig.pendingAppName);
        assertEquals("test-splash-interstitial", AppConfig.splashInterstitialId);
        assertEquals("test-fb-interstitial", AppConfig.facebookInterstitialId);

        // A second launch against the same server, run only to see whether it reports another
        // install.
        next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // The first launch reported the install, the second one did not.
        assertEquals(1, server.installs(splash.getPackageName()));
    }

    @Test
    public void settingsErrorToastsAndMovesOn() throws Exception {
        // With missing/ prefixed, no request path matches a context the server created, so the
        // server answers 404.
        AppController.BASE_URL += "missing/";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LetsGoActivity.class.getName(), next(splash).getComponent().getClassName());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // adsEnabled stays at the false set in startServer.
        assertFalse(AppConfig.adsEnabled);
    }
}
