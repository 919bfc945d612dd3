/*
 * Robolectric tests for the screen after the splash. One runs a local AppServer with ads on and
 * two pending ids. It waits for the app list, then checks the three-column grid, the item names,
 * the link a tapped item opens and the button to the main screen. The other checks the startup
 * permission request and the double-back exit.
 */
package gambit.bikephotoeditor.photoeditor.gambit_splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import appserver.AppServer;
import gambit.bikephotoeditor.photoeditor.R;

@RunWith(RobolectricTestRunner.class)
public class LetsGoActivityTest {

    @Test
    public void gridListsTheServersPendingAppsAndOpensThem() throws Exception {
        // Serves the checked-in data file. start returns a base URL on a free local port, which
        // replaces the static BASE_URL.
        AppServer server = new AppServer(new File("stubs/appserver/apps.json"));
        AppController.BASE_URL = server.start();
        AppConfig.adsEnabled = true;
        // A comma-separated id list. With these two ids, the adapter is expected to hold the two
        // names checked below.
        AppConfig.pendingAppName = "101,103";
        // moreApps is static, so it is cleared to stop an earlier test's list from leaking in.
        AppConfig.moreApps.clear();
        LetsGoActivity activity = Robolectric.buildActivity(LetsGoActivity.class).setup().get();
        // Polls up to 200 times, each time idling the looper 100 ms and sleeping 20 ms so replies
        // can arrive, until pendingItems has four entries. The loop ends either way, and the
        // assertions decide.
        for (int i = 0; i < 200 && activity.pendingItems.size() < 4; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        server.stop();
        assertEquals(3, ((GridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanCount());
        HashSet<String> names = new HashSet<>();
        for (MoreAppItem app : activity.listAdapter.apps) names.add(app.getName());
        assertEquals(new HashSet<>(java.util.Arrays.asList("Car Frames", "Sky Blender")), names);

        // RecyclerView creates child views only during layout, so it is measured and laid out
        // before child 0 is read.
        activity.recyclerView.measure(480, 800);
        activity.recyclerView.layout(0, 0, 480, 800);
        activity.recyclerView.getChildAt(0).findViewById(R.id.appContainer).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The tapped item is expected to open its own link with ACTION_VIEW.
        assertEquals(activity.listAdapter.apps.get(0).getLink(), open.getDataString());

        activity.findViewById(R.id.myappsImage).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backLeavesOnlyWhenPressedTwiceWithinTwoSeconds() {
        AppConfig.adsEnabled = false;
        LetsGoActivity activity = Robolectric.buildActivity(LetsGoActivity.class).setup().get();
        // Request code 1 identifies the permission request made at startup.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onBackPressed();
        assertEquals("click back again to exit", ShadowToast.getTextOfLatestToast());
        // Advancing 2100 ms goes past the two-second window, so the next press counts as a first
        // press again and only toasts. The press right after it finishes the activity.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
