/*
 * Shows the image stored at SharedImageState.savedImagePath beside a native ad and a row of share
 * buttons, and sends that image to another app through an ACTION_SEND intent. onCreate requests
 * the ad, wires the buttons to onClick through initViews, then builds imageFile from the same
 * path, so every click relies on that path being set before this screen starts. onClick picks the
 * target by view id: the chooser button lets the user pick any app, while five buttons each pin
 * the intent to one app package. Back, by key or by button, sets shareFinished, returns RESULT_OK
 * and closes.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import java.io.File;

import gambit.bikephotoeditor.photoeditor.R;
import gambit.bikephotoeditor.photoeditor.gambit_View.SharedImageState;
import gambit.bikephotoeditor.photoeditor.gambit_splash.AppConfig;

public class Photoeditor_ShareActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static flag set only in onBackPressed; nothing here resets it, so it stays true for the
     * process after the first back press.
     */
    public static boolean shareFinished;
    Intent shareIntent;
    TextView captionView;
    private ImageView whatsappButton;
    ImageView backButton;
    private ImageView chooserButton;
    private ImageView facebookButton;
    private ImageView hikeButton;
    /**
     * Built in onCreate from the saved path; the chooser case and every single-app case pass it to
     * FileProvider.
     */
    public File imageFile;
    private ImageView imagePreview;
    private ImageView instagramButton;
    RelativeLayout adContainer;
    private LinearLayout adLayout;
    private ImageView twitterButton;


    /**
     * Binds each view and makes this activity the click listener of the back button and the six
     * share buttons; the preview gets its own listener instead.
     */
    private void initViews() {
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        imagePreview = findViewById(R.id.image_preview);
        // The stored path is parsed as a URI with no scheme, and the caption below shows that same
        // path as text.
        imagePreview.setImageURI(Uri.parse(SharedImageState.savedImagePath));
        imagePreview.setOnClickListener(new SharePreviewClickListener(this));
        captionView = findViewById(R.id.caption);
        // The selected state is what lets a TextView scroll as a marquee when its layout enables
        // that.
        captionView.setSelected(true);
        captionView.setText(SharedImageState.savedImagePath);
        whatsappButton = findViewById(R.id.whatsapp_button);
        whatsappButton.setOnClickListener(this);
        facebookButton = findViewById(R.id.facebook_button);
        facebookButton.setOnClickListener(this);
        instagramButton = findViewById(R.id.instagram_button);
        instagramButton.setOnClickListener(this);
        hikeButton = findViewById(R.id.hike_button);
        hikeButton.setOnClickListener(this);
        chooserButton = findViewById(R.id.chooser_button);
        chooserButton.setOnClickListener(this);
        twitterButton = findViewById(R.id.twitter_button);
        twitterButton.setOnClickListener(this);


    }

    /**
     * Sends one request with default video options, giving the layout to ShareNativeAdListener and
     * load events to ShareAdListener.
     */
    public void loadAd(final LinearLayout linearLayout) {

        AdLoader.Builder builder = new AdLoader.Builder(this, AppConfig.nativeAdId);
        builder.forUnifiedNativeAd(new ShareNativeAdListener(this,linearLayout));

        VideoOptions adOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder nativeAdOptions = new NativeAdOptions.Builder();
        nativeAdOptions.setVideoOptions(adOptions);
        builder.withNativeAdOptions(nativeAdOptions.build());


        builder.withAdListener(new ShareAdListener(this));
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }


    @Override
    public void onBackPressed() {
        // Reached both by the system back key and by the back button through onClick; a caller
        // that started this screen for a result receives RESULT_OK.
        shareFinished = true;
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View view) {
        // This intent is built on every click, the back button included, before the view id is
        // checked; it carries a file URI of the saved image and the caption text.
        this.shareIntent = new Intent("android.intent.action.SEND");
        this.shareIntent.setType("image/*");
        String appName = getResources().getString(R.string.directory_name);
        // The link ends with this app's package name, so the caption reads as the directory name,
        // then " Created By : ", then the store URL.
        String storeLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
        this.shareIntent.putExtra("android.intent.extra.TEXT", appName + " Created By : " + storeLink);
        this.shareIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(SharedImageState.savedImagePath)));
        // Each case returns on its own, and an id with no case does nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                return;
            case R.id.chooser_button:
                // The result is not used; the shared URI comes from the fixed authority below
                FileProvider.getUriForFile(this, getPackageName() + ".provider", this.imageFile);
                Intent intent = new Intent("android.intent.action.SEND");

                intent.setType("image/*");

                String chooserStoreLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
                intent.putExtra("android.intent.extra.TEXT", "Bike Photo Editor Create By : " + chooserStoreLink);
                Uri uri = FileProvider.getUriForFile(getApplicationContext(), "greenerymart.bikephotoeditor.provider", new File(SharedImageState.savedImagePath));
                intent.putExtra("android.intent.extra.STREAM", uri);
                // This case never checks the SDK level: it always sends a content URI, and the
                // system chooser lists every app that accepts an image SEND.
                startActivity(Intent.createChooser(intent, "Share Image using"));
                return;
            case R.id.facebook_button:

                // The content URI is made before the SDK check and outside the try, so it is
                // computed on every version, and any exception it throws escapes without the
                // toast.
                Uri contentUri2 = FileProvider.getUriForFile(this, getPackageName()+ ".provider", this.imageFile);
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("image/*");
                String storeLink2 = "https://play.google.com/store/apps/details?id=" + getPackageName();
                String appName2 = getResources().getString(R.string.directory_name);
                intent2.putExtra("android.intent.extra.TEXT", appName2 + " Created By : " + storeLink2);
                // Below Android 7.0 (API 24) the intent carries a plain file URI; from 7.0 on it
                // carries the content URI built above.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    intent2.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(SharedImageState.savedImagePath)));
                } else {
                    intent2.putExtra("android.intent.extra.STREAM", contentUri2);
                }
                // setPackage limits the intent to one app; if no installed app matches,
                // startActivity throws and the catch shows a toast, then returns.
                try {
                    intent2.setPackage("com.facebook.katana");
                    startActivity(intent2);
                    return;
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Facebook doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.hike_button:

                // Same steps as the case above; only the target package and the toast text differ.
                Uri contentUri3 = FileProvider.getUriForFile(this, getPackageName() + ".provider", this.imageFile);
                Intent intent3 = new Intent("android.intent.action.SEND");
                intent3.setType("image/*");
                String storeLink3 = "https://play.google.com/store/apps/details?id=" + getPackageName();
                String appName3 = getResources().getString(R.string.directory_name);
                intent3.putExtra("android.intent.extra.TEXT", appName3 + " Created By : " + storeLink3);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    intent3.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(SharedImageState.savedImagePath)));
                } else {
                    intent3.putExtra("android.intent.extra.STREAM", contentUri3);
                }
                try {
                    intent3.setPackage("com.bsb.hike");
                    startActivity(intent3);
                    return;
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Hike doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.instagram_button:

                Uri contentUri4 = FileProvider.getUriForFile(this, getPackageName() + ".provider", this.imageFile);
                Intent intent4 = new Intent("android.intent.action.SEND");
                intent4.setType("image/*");
                String storeLink4 = "https://play.google.com/store/apps/details?id=" + getPackageName();
                String appName4 = getResources().getString(R.string.directory_name);

                intent4.putExtra("android.intent.extra.TEXT", appName4 + " Created By : " + storeLink4);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    intent4.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(SharedImageState.savedImagePath)));
                } else {
                    intent4.putExtra("android.intent.extra.STREAM", contentUri4);
                }
                try {
                    intent4.setPackage("com.instagram.android");
                    startActivity(intent4);
                    return;
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Instragram doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.twitter_button:

                Uri contentUri5 = FileProvider.getUriForFile(this, getPackageName() + ".provider", this.imageFile);
                Intent intent5 = new Intent("android.intent.action.SEND");
                intent5.setType("image/*");
                String storeLink5 = "https://play.google.com/store/apps/details?id=" + getPackageName();
                String appName5 = getResources().getString(R.string.directory_name);
                intent5.putExtra("android.intent.extra.TEXT", appName5 + " Created By : " + storeLink5);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    intent5.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(SharedImageState.savedImagePath)));
                } else {
                    intent5.putExtra("android.intent.extra.STREAM", contentUri5);
                }
                try {
                    intent5.setPackage("com.twitter.android");
                    startActivity(intent5);
                    return;
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Twitter doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.whatsapp_button:
                // Follows the same pattern again: content URI first, file URI below API 24, then a
                // package-pinned launch with a toast when it fails.
                Uri contentUri6 = FileProvider.getUriForFile(this, getPackageName() + ".provider", this.imageFile);
                Intent intent6 = new Intent("android.intent.action.SEND");
                intent6.setType("image/*");
                String storeLink6 = "https://play.google.com/store/apps/details?id=" + getPackageName();
                String appName6 = getResources().getString(R.string.directory_name);

                intent6.putExtra("android.intent.extra.TEXT", appName6 + " Created By : " + storeLink6);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    intent6.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(SharedImageState.savedImagePath)));
                } else {
                    intent6.putExtra("android.intent.extra.STREAM", contentUri6);
                }
                try {
                    intent6.setPackage("com.whatsapp");
                    startActivity(intent6);
                    return;
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "WhatsApp doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                // Unknown ids fall through here and do nothing after the shared intent is built.
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_share_image);
        adContainer = findViewById(R.id.adContainer);

        // The ad is requested before the views are bound, with the bottom banner container as its
        // layout.
        adLayout =  findViewById(R.id.bottom_banner_container);
        loadAd(adLayout);

        initViews();
        // Set after initViews, yet still inside onCreate, so the file object exists before any
        // click can reach onClick.
        this.imageFile = new File(SharedImageState.savedImagePath);
    }

}
