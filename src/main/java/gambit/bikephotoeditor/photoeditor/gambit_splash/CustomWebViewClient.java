package gambit.bikephotoeditor.photoeditor.gambit_splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * Custom {@link WebViewClient} to Handle the WebSite browsing.
 *
 * If Error received {@link #onReceivedError(WebView, int, String, String) onReceivedError} will execute.and shows {@link Toast Toast} message on device screen.
 *
 * {@link #shouldOverrideUrlLoading(WebView, String) shouldOverrideUrlLoading}
 * opens links that are not http or https with an external activity.
 */
class CustomWebViewClient extends WebViewClient {
    final WebActivity activity;

    CustomWebViewClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only shows the description briefly. Loading is not retried.
        Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The prefix test is case-sensitive, so "HTTP:" links also go to an external activity. If
        // no activity handles the scheme, a toast says so.
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "No app can open this link", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        // Let the WebView load http and https links itself
        return false;
    }
}
