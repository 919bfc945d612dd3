package gambit.bikephotoeditor.photoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import appserver.AppServer;
import gambit.bikephotoeditor.photoeditor.gambit_splash.AppConfig;
import gambit.bikephotoeditor.photoeditor.gambit_splash.AppController;
import gambit.bikephotoeditor.photoeditor.gambit_splash.SplashActivity;

/**
 * The app's start (not a test): `mvn -q test -Dtest=AppStart` runs the launcher activity against
 * the stand-in server (its data file: -Dappserver.data, by default stubs/appserver/apps.json), follows it screen by screen and saves a PNG of each under target/.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppServer server = new AppServer(new File(System.getProperty("appserver.data", "stubs/appserver/apps.json")));
        AppController.BASE_URL = server.start();
        AppConfig.installsUrl = AppController.BASE_URL + "app_installs/installs.php?package_name=";
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash, 1000);
        Activity letsGo = open(next(splash));
        show(letsGo, 3000);
        letsGo.findViewById(R.id.myappsImage).performClick();
        show(open(next(letsGo)), 1000);
        server.stop();
    }

    /** Runs the main looper for a while, as the answers of the server come, then saves the screen. */
    private static void show(Activity activity, long ms) throws Exception {
        for (long t = 0; t < ms; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File png = new File("target", activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " -> " + png);
    }

    private static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** The screen the activity starts next, waiting up to 30 s of main-looper time for it. */
    private static Intent next(Activity activity) throws Exception {
        for (int i = 0; i < 300; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " started no screen");
    }
}
