package gambit.bikephotoeditor.photoeditor.gambit_splash;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import gambit.bikephotoeditor.photoeditor.R;

/**
 * Web page opened from the home screen; {@link CustomWebViewClient} keeps http and https links
 * in the view.
 */
public class WebActivity extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new CustomWebViewClient(this));
        webView.loadUrl(getString(R.string.web_url));
    }
}
