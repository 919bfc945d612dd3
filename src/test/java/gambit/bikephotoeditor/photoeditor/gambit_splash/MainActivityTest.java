/*
 * Robolectric tests for the home screen and the in-app web page. The first test clicks each home
 * button through click and checks the URL or target class of each intent, the share chooser's text
 * and image, and the toast when the store can't open. The second checks which links the
 * WebViewClient keeps, which it hands out, and how it reports errors.
 */
package gambit.bikephotoeditor.photoeditor.gambit_splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import gambit.bikephotoeditor.photoeditor.R;
import gambit.bikephotoeditor.photoeditor.gambit_Activity.Photoeditor_MyCreation;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Clicks the view and pops the intent the click started; the result is null if the click
     * started none.
     */
    private static Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeButtonsOpenTheirPages() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String pkg = activity.getPackageName();
        // Request code 10 marks the permission request made during setup.
        assertEquals(10, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio",
                click(activity, R.id.developerButton).getDataString());
        assertEquals("market://details?id=" + pkg, click(activity, R.id.rateButton).getDataString());
        assertEquals(Photoeditor_MyCreation.class.getName(),
                click(activity, R.id.myCreationsButton).getComponent().getClassName());
        assertEquals(WebActivity.class.getName(), click(activity, R.id.webButton).getComponent().getClassName());

        // The share intent wraps another in EXTRA_INTENT, as a chooser does. The inner intent
        // carries the store link and an image URI.
        Intent share = click(activity, R.id.shareButton).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + pkg, share.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the package name plus .provider. The image.png file in the external
        // cache dir is expected to be written and non-empty.
        assertEquals(pkg + ".provider", image.getAuthority());
        assertTrue(new File(activity.getExternalCacheDir(), "image.png").length() > 0);

        // From here on, intents that resolve to no activity throw, so the second rate click takes
        // the toast path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.rateButton).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPageKeepsHttpLinksAndSendsOthersOut() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView view = activity.findViewById(R.id.webView);
        assertEquals(activity.getString(R.string.web_url), shadowOf(view).getLastLoadedUrl());
        WebViewClient client = shadowOf(view).getWebViewClient();
        // false keeps https loading inside the WebView. true means the client handled the URL
        // itself, here by starting an intent whose data is the mailto link.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://example.org/a"));
        assertTrue(client.shouldOverrideUrlLoading(view, "mailto:someone@example.org"));
        assertEquals("mailto:someone@example.org", shadowOf(activity).getNextStartedActivity().getDataString());
        // Once the mailto link can't be started, the client is still expected to return true and
        // to toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(view, "mailto:someone@example.org"));
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
        // -2 is WebViewClient.ERROR_HOST_LOOKUP. The toast is expected to show the description
        // unchanged.
        client.onReceivedError(view, -2, "net::ERR_NAME_NOT_RESOLVED", "https://example.org/a");
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }
}
