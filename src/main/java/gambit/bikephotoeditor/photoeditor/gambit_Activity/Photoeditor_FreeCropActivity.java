package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import gambit.bikephotoeditor.photoeditor.R;
import gambit.bikephotoeditor.photoeditor.gambit_View.CropTraceView;
import gambit.bikephotoeditor.photoeditor.gambit_splash.AppConfig;
import gambit.bikephotoeditor.photoeditor.gambit_splash.LoadingDialog;

/**
 * Free-hand cut-out of the cropped photo given as "uri_img". Lifting the finger after tracing
 * asks to confirm; FreeCropAdListener then hands the cut-out to the bike screen through
 * SharedImageState.image.
 */
public class Photoeditor_FreeCropActivity extends AppCompatActivity {
    Bitmap cropSource;
    CropTraceView cropImageView;
    AlertDialog cropDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_crop);
        this.cropSource = BitmapFactory.decodeFile(Uri.parse(getIntent().getStringExtra("uri_img")).getPath());
        this.cropImageView = findViewById(R.id.cropImageView);
        this.cropImageView.setImageBitmap(this.cropSource);
        this.cropImageView.onTraceEnd = new FreeCropRunnable(this);
        FreeCropDialogClickListener dialogListener = new FreeCropDialogClickListener(this);
        this.cropDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.free_crop_confirm)
                .setPositiveButton(R.string.free_crop_ok, dialogListener)
                .setNegativeButton(R.string.free_crop_retry, dialogListener)
                .create();
    }

    /**
     * Run by FreeCropRunnable when a trace ends: asks whether to cut out the traced shape.
     */
    public void performCrop() {
        this.cropDialog.show();
    }

    /**
     * The loading dialog stays up until FreeCropAdListener hears from the ad.
     */
    void showInterstitial() {
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        loadingDialog.show(getFragmentManager(), "");

        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppConfig.splashInterstitialId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new FreeCropAdListener(this, interstitialAd, loadingDialog));
    }

    public void resetCrop() {
        this.cropImageView.clearTrace();
    }

    /**
     * The traced region of source cut to its bounds, transparent outside the trace. Works on the
     * pixel arrays, testing each pixel's centre against the traced outline.
     */
    Bitmap createCroppedBitmap(Bitmap source) {
        ArrayList<PointF> trace = this.cropImageView.points;
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = 0, maxY = 0;
        for (PointF point : trace) {
            minX = Math.min(minX, point.x);
            minY = Math.min(minY, point.y);
            maxX = Math.max(maxX, point.x);
            maxY = Math.max(maxY, point.y);
        }
        int left = Math.min((int) minX, source.getWidth() - 1);
        int top = Math.min((int) minY, source.getHeight() - 1);
        int width = Math.max(1, Math.min((int) Math.ceil(maxX), source.getWidth()) - left);
        int height = Math.max(1, Math.min((int) Math.ceil(maxY), source.getHeight()) - top);
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, left, top, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (!isInside(trace, left + x + 0.5f, top + y + 0.5f)) {
                    pixels[y * width + x] = 0;
                }
            }
        }
        Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        cropped.setPixels(pixels, 0, width, 0, 0, width, height);
        return cropped;
    }

    /**
     * Even-odd rule: a ray from (x, y) to the right crosses the closed outline an odd number of
     * times when the point is inside.
     */
    private static boolean isInside(ArrayList<PointF> outline, float x, float y) {
        boolean inside = false;
        for (int i = 0, j = outline.size() - 1; i < outline.size(); j = i++) {
            PointF a = outline.get(i);
            PointF b = outline.get(j);
            if ((a.y > y) != (b.y > y) && x < a.x + (b.x - a.x) * (y - a.y) / (b.y - a.y)) {
                inside = !inside;
            }
        }
        return inside;
    }

    /**
     * Coming back from the bike screen shows the photo again for a new trace. Result 111 with
     * shareFinished set passes 111 on to MainActivity and closes this screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.cropImageView.setImageBitmap(this.cropSource);
        if (resultCode == 111 && Photoeditor_ShareActivity.shareFinished) {
            setResult(111);
            finish();
        }
    }
}
