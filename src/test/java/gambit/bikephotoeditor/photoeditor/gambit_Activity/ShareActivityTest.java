/*
 * Robolectric tests for the share screen. The setup writes an 8x8 JPEG into the app folder,
 * publishes its path through SharedImageState, clears FileProvider's cache, makes unresolvable
 * intents throw and then starts the activity. The tests click its buttons and check the started
 * intent, the toast, the finish result and the full-screen dialog.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import gambit.bikephotoeditor.photoeditor.R;
import gambit.bikephotoeditor.photoeditor.gambit_View.SharedImageState;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    private Application app;
    private File saved;
    private Photoeditor_ShareActivity activity;

    @Before
    public void saveAndOpen() throws Exception {
        app = RuntimeEnvironment.getApplication();
        File dir = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.directory_name));
        dir.mkdirs();
        saved = new File(dir, "20240101_120000.jpeg");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            // A real JPEG, so any decode of the saved path succeeds.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Static state, set before buildActivity so that it is already in place during setup.
        SharedImageState.savedImagePath = saved.getPath();
        // FileProvider keeps its roots in a static cache; each test has its own storage folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // An app missing from the package manager makes startActivity throw, as on a device.
        shadowOf(app).checkActivities(true);
        activity = Robolectric.buildActivity(Photoeditor_ShareActivity.class).setup().get();
    }

    @Test
    public void whatsappGetsPictureAndStoreLink() throws Exception {
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Share");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsapp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsapp, filter);

        activity.findViewById(R.id.whatsapp_button).performClick();

        // getNextStartedActivity pops the oldest recorded intent. It is expected to target the
        // package and carry the FileProvider URI for the saved file, under the authority "package
        // name plus .provider", along with text ending in the store details link.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(FileProvider.getUriForFile(app, app.getPackageName() + ".provider", saved),
                sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
        // No toast at all, so the not-installed message checked in the next test was not shown.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void missingAppIsToasted() {
        // No activity is registered for this button's target, so with checkActivities on the start
        // throws. The test expects the exact quoted toast and no recorded intent.
        activity.findViewById(R.id.twitter_button).performClick();

        assertEquals("Twitter doesn't installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backFinishesTheShare() {
        // shareFinished is static and outlives each test, so it is reset to false first to make
        // the later check meaningful.
        Photoeditor_ShareActivity.shareFinished = false;

        activity.findViewById(R.id.btn_back).performClick();

        assertTrue(Photoeditor_ShareActivity.shareFinished);
        // The back click is expected both to set RESULT_OK and to call finish.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappedPictureShowsFullScreen() {
        // imageUri is set to a plain file path before the click. The test then checks only that
        // the dialog image got a drawable, not its size.
        SharedImageState.imageUri = saved.getPath();

        activity.findViewById(R.id.image_preview).performClick();

        ImageView full = ShadowDialog.getLatestDialog().findViewById(R.id.iv_image_show);
        assertNotNull(full.getDrawable());
    }
}
