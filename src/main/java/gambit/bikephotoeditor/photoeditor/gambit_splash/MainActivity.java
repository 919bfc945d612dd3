/*
 * Home screen of the editor. On creation it starts loading a native ad into a container, creates
 * and preloads a Facebook interstitial, asks for storage and network permissions on API 23+, and
 * wires six buttons to small listener classes. Picking a photo follows this path: the EasyImage
 * gallery, then onActivityResult, then PhotoPickerCallback, then startCrop, which runs uCrop. The
 * uCrop result comes back through onActivityResult with UCrop.REQUEST_CROP and opens
 * Photoeditor_FreeCropActivity. When a later screen returns result 111 and
 * Photoeditor_ShareActivity.shareFinished is set, this activity clears the flag and finishes with
 * 111 itself.
 */
package gambit.bikephotoeditor.photoeditor.gambit_splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.yalantis.ucrop.UCrop;

import gambit.bikephotoeditor.photoeditor.gambit_Activity.Photoeditor_FreeCropActivity;
import gambit.bikephotoeditor.photoeditor.gambit_Activity.Photoeditor_ShareActivity;
import gambit.bikephotoeditor.photoeditor.gambit_View.SharedImageState;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import pl.aprilapps.easyphotopicker.EasyImage;

public class MainActivity extends AppCompatActivity {
    ImageView developerButton;
    ImageView webButton;
    ImageView shareButton;
    ImageView rateButton;
    ImageView pickButton;
    ImageView myCreationsButton;
    ImageView logoView;
    /**
     * Reassigned on every shareImage call. It holds a FileProvider content URI on API 23+ and a
     * plain file URI below that.
     */
    private Uri shareUri;
    private LinearLayout adContainer;
    private InterstitialAdListener interstitialListener;
    /**
     * Created in initInterstitialAd together with interstitialListener. loadInterstitialAd and
     * showInterstitialAd do nothing while this is still null.
     */
    private InterstitialAd interstitialAd;

    /**
     * Uses one app color resource for the toolbar, the status bar and the active controls, and
     * makes uCrop save the result as JPEG. It changes the UCrop passed in and returns that same
     * object.
     */
    private UCrop applyCropOptions(UCrop ucrop) {
        UCrop.Options cropOptions = new UCrop.Options();
        cropOptions.setToolbarColor(ContextCompat.getColor(this, 2131034164));
        cropOptions.setStatusBarColor(ContextCompat.getColor(this, 2131034164));
        cropOptions.setActiveControlsWidgetColor(ContextCompat.getColor(this, 2131034164));
        cropOptions.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        ucrop.withOptions(cropOptions);
        return ucrop;
    }

    /**
     * Crops only the first picked file, so an empty list throws IndexOutOfBoundsException here.
     * The output goes to a fixed cache file named by SharedImageState.cropFileName, so each crop
     * overwrites the previous one. The result arrives in onActivityResult under
     * UCrop.REQUEST_CROP.
     */
    void startCrop(List<File> list) {
        Uri photoUri = Uri.fromFile(list.get(0));
        Uri cropUri = Uri.fromFile(new File(getCacheDir(), SharedImageState.cropFileName));
        UCrop ucrop = UCrop.of(photoUri, cropUri);
        setCropSize(ucrop);
        applyCropOptions(ucrop);
        ucrop.start(this);
    }

    /**
     * Keeps the source aspect ratio and caps each side at 1440 px. For example, a 4000x3000 photo
     * comes out at most 1440x1080.
     */
    private UCrop setCropSize(UCrop ucrop) {
        ucrop.useSourceImageAspectRatio();
        ucrop.withMaxResultSize(1440, 1440);
        return ucrop;
    }

    /**
     * Called for UCrop.RESULT_ERROR results. It only logs the failure message under the tag
     * "Photos to Collage"; the user sees nothing.
     */
    private void logCropError(Intent data) {
        String errorMsg = UCrop.getError(data).getMessage();
        Log.i("Photos to Collage", errorMsg);
    }

    /**
     * Passes the cropped image to the free-crop editor as the string extra "uri_img", started for
     * result with request code 111. If uCrop returned no output URI, nothing opens.
     */
    private void openCroppedImage(Intent data) {
        Uri croppedUri = UCrop.getOutput(data);
        if (croppedUri != null) {
            Intent editIntent = new Intent(this, Photoeditor_FreeCropActivity.class);
            editIntent.putExtra("uri_img", croppedUri.toString());
            startActivityForResult(editIntent, 111);
        }
    }

    /**
     * Writes a bundled drawable as a full-quality PNG to image.png in the external cache,
     * replacing it each time. It then sends that image with a Play Store link to this package as
     * the text. Any failure while writing is rethrown as an unchecked RuntimeException, which ends
     * the click without showing the chooser.
     */
    final void shareImage() {
        Bitmap menuIcon = BitmapFactory.decodeResource(getResources(), 2131558409);
        File tempFile = new File(getExternalCacheDir() + "/" + "image.png");
        try {
            FileOutputStream writer = new FileOutputStream(tempFile);
            menuIcon.compress(Bitmap.CompressFormat.PNG, 100, writer);
            writer.flush();
            writer.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        String appLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("image/*");
        shareIntent.putExtra("android.intent.extra.TEXT", appLink);

        // On API 23+ the file is exposed through the FileProvider registered under the package
        // name plus ".provider". On older versions a plain file URI is attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            shareUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", tempFile);
        } else {
            shareUri = Uri.fromFile(tempFile);
        }
        shareIntent.putExtra("android.intent.extra.STREAM", shareUri);
        startActivity(Intent.createChooser(shareIntent, "Share Image using"));
    }


    /**
     * Builds an AdMob loader for one unified native ad. NativeAdInflater receives the loaded ad
     * together with the target container, and NativeAdListener receives load events; the video
     * options are left at their defaults.
     */
    public void loadNativeAd(final LinearLayout container) {
        AdLoader.Builder builder = new AdLoader.Builder(this, AppConfig.nativeAdId);
        builder.forUnifiedNativeAd(new NativeAdInflater(this, container));
        VideoOptions adOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder nativeAdOptions = new NativeAdOptions.Builder();
        nativeAdOptions.setVideoOptions(adOptions);
        builder.withNativeAdOptions(nativeAdOptions.build());
        builder.withAdListener(new NativeAdListener(this));
        AdLoader ad = builder.build();
        ad.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Opens any URI with ACTION_VIEW. The toast names Google Play, but it appears for any link
     * that no installed app can handle.
     */
    public void openUrl(String link) {
        Uri uri = Uri.parse(link);
        Intent marketIntent = new Intent("android.intent.action.VIEW", uri);
        try {
            startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            String errorMsg = "You don't have Google Play installed";
            Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and crops fall through without action.
        if (resultCode == RESULT_OK) {
            // Other successful results come from the image picker
            if (requestCode == UCrop.REQUEST_CROP) {
                openCroppedImage(data);
            } else {
                // EasyImage recognises its own request codes and calls PhotoPickerCallback, which
                // hands the picked files to startCrop.
                EasyImage.handleActivityResult(requestCode, resultCode, data, this, new
                        PhotoPickerCallback(this));
            }
        }
        // Checked separately from RESULT_OK, because uCrop reports a failure with its own result
        // code.
        if (resultCode == UCrop.RESULT_ERROR) {
            logCropError(data);
        }
        // 111 is the result code this check waits for; the static flag must also be set. The flag
        // is reset before finishing, so a later 111 without a new share does not close this
        // screen.
        if (resultCode == 111 &&
                Photoeditor_ShareActivity.shareFinished) {
            Photoeditor_ShareActivity.shareFinished = false;
            // Passes 111 back to the caller, if the caller started this activity for a result, so
            // the screens below can close as well.
            setResult(111);
            finish();
        }
    }


    /**
     * Closes this screen straight away instead of running the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427365);

        logoView = findViewById(2131230828);
        adContainer = findViewById(2131231084);

        // Both ad loads start before the permission prompt, so they do not wait for the user's
        // answer.
        loadNativeAd(adContainer);
        initInterstitialAd();
        loadInterstitialAd();
        // Runtime permission requests exist only from API 23. If any one of the five permissions
        // is not granted, all five are requested together under request code 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.INTERNET") != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_NETWORK_STATE") != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_WIFI_STATE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.INTERNET",
                                "android.permission.ACCESS_NETWORK_STATE",
                                "android.permission.ACCESS_WIFI_STATE"},
                        10);
            }
        }

        // Each of the six buttons gets its own listener object that holds this activity and calls
        // back into its public or package methods.
        developerButton = findViewById(2131231077);
        webButton = findViewById(2131231118);
        shareButton = findViewById(2131231171);
        rateButton = findViewById(2131231126);
        pickButton = findViewById(2131231206);
        myCreationsButton = findViewById(2131230893);

        developerButton.setOnClickListener(new DeveloperLinkListener(this));
        webButton.setOnClickListener(new WebLinkListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        rateButton.setOnClickListener(new RateClickListener(this));
        pickButton.setOnClickListener(new PickPhotoClickListener(this));
        myCreationsButton.setOnClickListener(new MyCreationsClickListener(this));
    }

    /**
     * Must run before loadInterstitialAd. It creates the ad and the listener that reloads it after
     * each dismissal.
     */
    public void initInterstitialAd() {
        interstitialAd = new InterstitialAd(this, AppConfig.facebookInterstitialId);
        interstitialListener = new InterstitialCloseListener(this);
    }

    /**
     * Skips the request when an ad is already loaded, so repeated calls do not start duplicate
     * loads.
     */
    public void loadInterstitialAd() {
        if (interstitialAd != null && !interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialListener).build());
        }
    }

    /**
     * Shows only an ad that has finished loading; otherwise the call does nothing, so callers can
     * invoke it after any navigation.
     */
    public void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
}
