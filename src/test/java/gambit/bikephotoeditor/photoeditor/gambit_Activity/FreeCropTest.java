/*
 * Robolectric tests for the way into the free-crop screen and the crop itself. The first test
 * follows the home screen from the gallery pick, through the UCrop screen, to the free-crop
 * screen, checking each intent and request code along the way. The other two load a generated
 * image into the free-crop screen and trace a triangle on it with touch events. They then check
 * the cut-out bitmap, and that confirming the dialog opens the bike screen with that bitmap in
 * SharedImageState.image.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import gambit.bikephotoeditor.photoeditor.R;
import gambit.bikephotoeditor.photoeditor.gambit_View.SharedImageState;
import gambit.bikephotoeditor.photoeditor.gambit_splash.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class FreeCropTest {

    /** An image whose every pixel tells where it is. */
    private static File writeImage(int width, int height, Bitmap.CompressFormat format) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Each pixel's colour is (x mod 256, y mod 256, 128), so a pixel read back shows
                // where in the source it came from.
                bitmap.setPixel(x, y, Color.rgb(x % 256, y % 256, 128));
            }
        }
        File file = File.createTempFile("photo", format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
        return file;
    }

    /** Traces a triangle, given in image pixels, with a finger on the crop view. */
    private static Photoeditor_FreeCropActivity traceTriangle() throws IOException {
        // The screen takes its image as a URI string in the uri_img extra.
        Intent intent = new Intent().putExtra("uri_img", Uri.fromFile(writeImage(100, 80, Bitmap.CompressFormat.PNG)).toString());
        Photoeditor_FreeCropActivity activity = Robolectric.buildActivity(Photoeditor_FreeCropActivity.class, intent).setup().get();
        // The triangle's corners, at pixel centres, are (10.5, 10.5), (70.5, 10.5) and (10.5,
        // 50.5). mapPoints converts them through the view's image matrix, so the touches land on
        // those pixels however the image is scaled.
        float[] points = {10.5f, 10.5f, 70.5f, 10.5f, 10.5f, 50.5f};
        activity.cropImageView.getImageMatrix().mapPoints(points);
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Down at the first corner, a move to the second, and up at the third: a three-point path
        // closed by the up.
        for (int i = 0; i < 3; i++) {
            activity.cropImageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], points[2 * i], points[2 * i + 1], 0));
        }
        // Runs posted work, such as showing the confirm dialog, before the activity is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void pickedPhotoIsCroppedAndOpensFreeCrop() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity home = shadowOf(main);
        // Drops the activities the home screen started during setup, so the next one found is the
        // one started by the pick.
        home.clearNextStartedActivities();
        main.findViewById(R.id.pickButton).performClick();
        ShadowActivity.IntentForResult pick = home.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The content resolver will return a 2000x1000 JPEG stream for the picked URI.
        shadowOf(main.getContentResolver()).registerInputStream(picked,
                new FileInputStream(writeImage(2000, 1000, Bitmap.CompressFormat.JPEG)));
        home.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Returning the pick starts UCrop with its request code.
        ShadowActivity.IntentForResult crop = home.getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);

        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // Calling the crop screen's click handler with no view makes it save its crop and return
        // RESULT_OK.
        cropScreen.onClick(null);
        Intent cropped = shadowOf(cropScreen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        Bitmap written = BitmapFactory.decodeFile(new File(main.getCacheDir(), SharedImageState.cropFileName).getPath());
        // The 2000x1000 photo comes back scaled to 1440x720, keeping its 2:1 ratio.
        assertEquals(1440, written.getWidth());
        assertEquals(720, written.getHeight());

        home.receiveResult(crop.intent, Activity.RESULT_OK, cropped);
        ShadowActivity.IntentForResult freeCrop = home.getNextStartedActivityForResult();
        assertEquals(Photoeditor_FreeCropActivity.class.getName(), freeCrop.intent.getComponent().getClassName());
        assertEquals(111, freeCrop.requestCode);
        // The free-crop screen gets UCrop's output URI as its image, with request 111.
        assertEquals(UCrop.getOutput(cropped).toString(), freeCrop.intent.getStringExtra("uri_img"));
    }

    @Test
    public void tracedShapeIsCutOutToItsBounds() throws Exception {
        Photoeditor_FreeCropActivity activity = traceTriangle();
        // The triangle covers x 10..70 and y 10..50 inclusive, so the cut is 61x41 with its origin
        // at (10, 10). Source pixel (15, 15) becomes cut pixel (5, 5).
        Bitmap cut = activity.createCroppedBitmap(activity.cropSource);
        assertEquals(61, cut.getWidth());
        assertEquals(41, cut.getHeight());
        assertEquals(activity.cropSource.getPixel(15, 15), cut.getPixel(5, 5));
        // Cut pixel (55, 35) is source pixel (65, 45), which lies beyond the edge from (70, 10) to
        // (10, 50), so it is transparent.
        assertEquals(Color.TRANSPARENT, cut.getPixel(55, 35));
    }

    @Test
    public void confirmedCropOpensBikeScreenWithCutOutWhenAdFails() throws Exception {
        Photoeditor_FreeCropActivity activity = traceTriangle();
        // The dialog is open as soon as the traced path ends.
        assertTrue(activity.cropDialog.isShowing());
        activity.cropDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // As the test name says, no ad is shown here, so confirming goes straight to the bike
        // screen with request 111.
        ShadowActivity.IntentForResult bike = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Photoeditor_BikeActivity.class.getName(), bike.intent.getComponent().getClassName());
        assertEquals(111, bike.requestCode);
        // The shared image is the 61-wide cut, and the traced points are cleared for the next
        // shape.
        assertEquals(61, SharedImageState.image.getWidth());
        assertTrue(activity.cropImageView.points.isEmpty());
        Photoeditor_BikeActivity bikeScreen = Robolectric.buildActivity(Photoeditor_BikeActivity.class, bike.intent).setup().get();
        // The bike screen shows that exact bitmap.
        assertSame(SharedImageState.image, ((BitmapDrawable) bikeScreen.photoImage.getDrawable()).getBitmap());
    }
}
