/*
 * Robolectric tests for the image editor. Before each test, a 100x80 bitmap filled with rgb(200,
 * 40, 40) is put in SharedImageState.editedImage, and the looper is idled after the build so
 * layout and posted work are done. The tests open the tool panels by clicking, and each panel
 * hides the others. They check colour-matrix effects, adding, selecting and deleting stickers, the
 * texture overlay with its opacity bar, and saving a JPEG that then opens the share screen. A
 * final case builds a fresh screen whose save fails.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import editor.StickerView;
import gambit.bikephotoeditor.photoeditor.R;
import gambit.bikephotoeditor.photoeditor.gambit_View.SharedImageState;

@RunWith(RobolectricTestRunner.class)
public class ImageEditActivityTest {
    private Photoeditor_ImageEditActivity activity;

    @Before
    public void open() {
        SharedImageState.editedImage = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        SharedImageState.editedImage.eraseColor(Color.rgb(200, 40, 40));
        activity = Robolectric.buildActivity(Photoeditor_ImageEditActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    private static float[] matrixOf(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
        return matrix.getArray();
    }

    @Test
    public void effectButtonFiltersThePictureAsItsIcon() {
        // The tool panel shows the effect row.
        activity.findViewById(R.id.toolPanel).performClick();
        assertEquals(View.VISIBLE, activity.fontScroll.getVisibility());
        activity.findViewById(R.id.charlieEffectButton).performClick();
        float[] negative = matrixOf(activity.previewImage);
        // A first entry of -1 inverts red. The preview's matrix equals the negative button's icon
        // matrix, so this button applies the negative effect.
        assertEquals(-1f, negative[0], 0f);
        assertTrue(java.util.Arrays.equals(negative, matrixOf(activity.negativeEffectButton)));
        activity.findViewById(R.id.alphaEffectButton).performClick();
        // Another effect replaces the filter instead of keeping the negative one.
        assertFalse(java.util.Arrays.equals(negative, matrixOf(activity.previewImage)));
    }

    private static void tapCorner(View sticker) {
        // Down at (11, 1) in the sticker's own coordinates, just inside the delete corner at (10,
        // 0).
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 11, 1, 0));
    }

    @Test
    public void stickersAddOneInEditAtATime() {
        activity.findViewById(R.id.alignPanel).performClick();
        assertEquals(View.VISIBLE, activity.stickerPanel.getVisibility());
        ViewGroup row = (ViewGroup) activity.stickerList.getChildAt(0);
        // 34 stickers are listed, and each tap adds a new view.
        assertEquals(34, row.getChildCount());
        row.getChildAt(0).performClick();
        row.getChildAt(5).performClick();
        StickerView first = (StickerView) activity.stickerViews.get(0);
        StickerView second = (StickerView) activity.stickerViews.get(1);
        // The newest sticker is drawn on top and is the one in edit.
        assertSame(second, activity.stickerContainer.getChildAt(activity.stickerContainer.getChildCount() - 1));
        assertSame(second, activity.activeSticker);
        ShadowLooper.idleMainLooper();
        // After layout, the container is 100 wide and each sticker fills it.
        assertEquals(100, activity.stickerContainer.getWidth());
        assertEquals(100, second.getWidth());

        // The 128px stickers are shrunk to 80px and centred: x 10..90, y 0..80. A tap on the
        // delete corner (10, 0) deletes a sticker in edit and puts one out of edit in edit.
        tapCorner(first);
        assertSame(first, activity.activeSticker);
        // The second sticker was out of edit, so this tap only selects it again.
        tapCorner(second);
        // A click on the container takes the sticker out of edit, so the next corner tap selects
        // it instead of deleting it.
        activity.stickerContainer.performClick();
        tapCorner(second);
        assertEquals(2, activity.stickerViews.size());
        // Now that it is in edit, the corner tap deletes it from the list and from the container.
        tapCorner(second);
        assertEquals(1, activity.stickerViews.size());
        assertEquals(-1, activity.stickerContainer.indexOfChild(second));
        // Opening a panel hides the others.
        activity.findViewById(R.id.shapePanel).performClick();
        assertEquals(View.GONE, activity.stickerPanel.getVisibility());
    }

    @Test
    public void textureLiesOverThePictureAsOpaqueAsTheBar() {
        activity.findViewById(R.id.shapePanel).performClick();
        // The shape panel shows the textures, and item 2 of the 16 is laid over the picture.
        assertEquals(View.VISIBLE, activity.sizePanel.getVisibility());
        assertEquals(16, ((ViewGroup) activity.textureList.getChildAt(0)).getChildCount());
        ((ViewGroup) activity.textureList.getChildAt(0)).getChildAt(2).performClick();
        assertNotNull(activity.sizeButton.getDrawable());
        // The overlay starts at alpha 100/255, matching the bar's starting value of 100. At 255 it
        // is opaque.
        assertEquals(100 / 255f, activity.sizeButton.getAlpha(), 0.001f);
        activity.sizeSeekBar.setProgress(255);
        assertEquals(1f, activity.sizeButton.getAlpha(), 0.001f);
        // The overlay is sized to the preview's width.
        assertEquals(activity.previewImage.getWidth(), activity.sizeButton.getWidth());
        activity.findViewById(R.id.shapePanel).performClick();
        // Closing and reopening the panel resets the bar to 100.
        activity.findViewById(R.id.shapePanel).performClick();
        assertEquals(100, activity.sizeSeekBar.getProgress());
    }

    @Test
    public void saveWritesJpegAndOpensShareScreen() {
        // The header icon saves the picture.
        activity.findViewById(R.id.headerIcon).performClick();
        // 1.5 s lets the delayed save run, and one more idle runs the work it posted.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper();
        File saved = new File(SharedImageState.savedImagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.directory_name)), saved.getParentFile());
        // The name is eight digits, an underscore, six digits and .jpeg.
        assertTrue(saved.getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        Bitmap written = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(100, written.getWidth());
        assertEquals(80, written.getHeight());
        // JPEG is lossy, so red is checked to within 8 of 200.
        assertEquals(200, Color.red(written.getPixel(50, 40)), 8);
        // The first broadcast carries the saved file's URI.
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Uri.fromFile(saved), scan.getData());
        ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Photoeditor_ShareActivity.class.getName(), share.intent.getComponent().getClassName());
        assertEquals(111, share.requestCode);

        // The flag is set only around the result so that other tests see false. While it is true,
        // the editor finishes with result 111.
        Photoeditor_ShareActivity.shareFinished = true;
        shadowOf(activity).receiveResult(share.intent, Activity.RESULT_OK, null);
        Photoeditor_ShareActivity.shareFinished = false;
        assertTrue(activity.isFinishing());
        assertEquals(111, shadowOf(activity).getResultCode());
    }

    @Test
    public void failedSaveStaysOnTheEditor() {
        // A freshly created bitmap that was never painted. With it, the save fails: no share
        // screen opens, and a toast reports the failure.
        SharedImageState.editedImage = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        activity = Robolectric.buildActivity(Photoeditor_ImageEditActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.headerIcon).performClick();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
    }
}
