/*
 * Robolectric tests for the bike screen. Before each test, a 100x80 red bitmap is put in
 * SharedImageState.image, and then the activity is built. Each test drives the screen the way a
 * user would: clicks on list items and buttons, and touch events for dragging. It then checks
 * which drawables, visibilities, translations and started activities result. The tests share
 * static state: SharedImageState.image, SharedImageState.editedImage and
 * Photoeditor_ShareActivity.shareFinished. A test that changes the share flag resets it, so later
 * tests still start from false.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import gambit.bikephotoeditor.photoeditor.R;
import gambit.bikephotoeditor.photoeditor.gambit_View.SharedImageState;

@RunWith(RobolectricTestRunner.class)
public class BikeActivityTest {
    private Photoeditor_BikeActivity activity;

    @Before
    public void open() {
        // The screen reads its photo from this static field while it is created, so the field must
        // be set before the build. Later asserts compare against this exact object.
        SharedImageState.image = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        SharedImageState.image.eraseColor(Color.RED);
        activity = Robolectric.buildActivity(Photoeditor_BikeActivity.class).setup().get();
    }

    /**
     * Each list's first child is the row that holds the items, so the item is the position-th
     * child of that row. performClick runs its click listener directly.
     */
    private void tapItem(int listId, int position) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(listId)).getChildAt(0)).getChildAt(position).performClick();
    }

    /**
     * Robolectric records which resource a drawable was loaded from. Comparing that id tells which
     * image a view is showing.
     */
    private static int resId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Sends a down at (10, 10) and one move dx pixels to the right, with no up. A view that
     * follows the finger should end with its translationX grown by dx.
     */
    private void drag(View view, float dx) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10 + dx, 10, 0));
    }

    @Test
    public void closedScreenIsReleased() {
        // Builds, shows and destroys a screen, keeping only a weak reference to it. If anything
        // static still holds the activity, the reference survives the gc calls and the assert
        // fails. System.gc is only a request, which is why it is called up to 20 times.
        WeakReference<Activity> closed = new WeakReference<>(Robolectric.buildActivity(Photoeditor_BikeActivity.class).setup().destroy().get());
        for (int i = 0; i < 20 && closed.get() != null; i++) {
            System.gc();
        }
        assertNull(closed.get());
    }

    @Test
    public void choosesBikeAndBackground() {
        // The photo view shows the shared bitmap itself, not a copy.
        assertSame(SharedImageState.image, ((BitmapDrawable) activity.photoImage.getDrawable()).getBitmap());
        assertEquals(View.VISIBLE, activity.bikeListLayout.getVisibility());
        assertEquals(28, ((ViewGroup) activity.bikeList.getChildAt(0)).getChildCount());
        tapItem(R.id.bikeList, 2);
        // Position 2 is the third bike, bike_03.
        assertEquals(R.drawable.bike_03, resId(activity.bikeImage));

        // Opening the item list hides the bike list, so only one list is visible at a time.
        activity.findViewById(R.id.showItemsLayout).performClick();
        assertEquals(View.GONE, activity.bikeListLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.itemListLayout.getVisibility());
        assertEquals(24, ((ViewGroup) activity.itemList.getChildAt(0)).getChildCount());
        tapItem(R.id.itemList, 1);
        // Item 1 of the 24 backgrounds is bg_02, and it is shown on modeToggle.
        assertEquals(R.drawable.bg_02, resId(activity.modeToggle));
        activity.findViewById(R.id.closeOverlayButton).performClick();
        assertEquals(View.GONE, activity.itemListLayout.getVisibility());
    }

    @Test
    public void paletteOkSetsBackgroundColourWithAlpha() {
        activity.findViewById(R.id.showItemsLayout).performClick();
        tapItem(R.id.itemList, 0);
        activity.findViewById(R.id.colorPickButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup palette = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        // The swatch is the sixth child of the palette's second row, and the palette's last child
        // is the alpha bar.
        View swatch = ((ViewGroup) palette.getChildAt(1)).getChildAt(5);
        ((SeekBar) palette.getChildAt(palette.getChildCount() - 1)).setProgress(128);
        swatch.performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the OK button posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // The chosen background image is dropped (its bitmap is null), so the colour shows through
        // the view's background.
        assertNull(((BitmapDrawable) activity.modeToggle.getDrawable()).getBitmap());
        // Alpha 128 in the top byte, plus the swatch's RGB from its tag. For example, a tag of
        // 0xFF336699 gives 0x80336699.
        int expected = (128 << 24) | ((Integer) swatch.getTag() & 0xffffff);
        assertEquals(expected, ((ColorDrawable) activity.modeToggle.getBackground()).getColor());
    }

    @Test
    public void layerButtonSwapsFrontDraggedAndFlippedImage() {
        tapItem(R.id.bikeList, 0);
        // The photo is in front at first, so a drag moves it by 30.
        drag(activity.photoImage, 30);
        assertEquals(30f, activity.photoImage.getTranslationX(), 0.01f);

        // The layer button puts the bike last in the frame, which draws it on top, and switches
        // the button icon to ic_layer_bike.
        activity.secondaryView.performClick();
        ViewGroup frame = activity.frameContainer;
        assertSame(activity.bikeImage, frame.getChildAt(frame.getChildCount() - 1));
        assertEquals(R.drawable.ic_layer_bike, resId(activity.secondaryView));
        drag(activity.bikeImage, -20);
        // After the swap, the bike follows its drag to -20. The photo, now behind, keeps its
        // earlier 30 even though it was dragged by 50.
        drag(activity.photoImage, 50);
        assertEquals(-20f, activity.bikeImage.getTranslationX(), 0.01f);
        assertEquals(30f, activity.photoImage.getTranslationX(), 0.01f);

        Bitmap bike = ((BitmapDrawable) activity.bikeImage.getDrawable()).getBitmap();
        // Flip replaces the bike's bitmap with a new one of the same width. The photo is left
        // untouched.
        activity.flipLayout.performClick();
        Bitmap flipped = ((BitmapDrawable) activity.bikeImage.getDrawable()).getBitmap();
        assertTrue(flipped != bike && flipped.getWidth() == bike.getWidth());
        assertSame(SharedImageState.image, ((BitmapDrawable) activity.photoImage.getDrawable()).getBitmap());
    }

    @Test
    public void confirmNeedsBikeThenOpensEditorWithCapture() {
        // With no bike chosen, confirm only shows a toast and starts nothing.
        activity.confirmButton.performClick();
        assertEquals("please select bike", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        tapItem(R.id.bikeList, 0);
        // Cleared so that the not-null check below proves this click made the capture.
        SharedImageState.editedImage = null;
        activity.confirmButton.performClick();
        assertEquals("Please wait...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // The wait dialog's work completes within 1.5 s of looper time. The editor then opens with
        // request 111, and the composed picture is in editedImage.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Photoeditor_ImageEditActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(111, next.requestCode);
        assertNotNull(SharedImageState.editedImage);
        assertEquals(View.GONE, activity.bikeListLayout.getVisibility());

        // The result handler reads this static flag. While it is true, the screen finishes and
        // returns 111 as its own result code.
        Photoeditor_ShareActivity.shareFinished = true;
        shadowOf(activity).receiveResult(next.intent, 111, null);
        Photoeditor_ShareActivity.shareFinished = false;
        assertTrue(activity.isFinishing());
        assertEquals(111, shadowOf(activity).getResultCode());
    }

    @Test
    public void nextOpensEraseScreenAndShowsItsResult() {
        // Next opens the erase screen with request 105.
        activity.nextLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult erase = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Photoeditor_EraseActivity.class.getName(), erase.intent.getComponent().getClassName());
        assertEquals(105, erase.requestCode);

        // The erase screen hands its picture back through the shared field. After RESULT_OK, the
        // photo view shows that new bitmap.
        SharedImageState.image = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(erase.intent, Activity.RESULT_OK, null);
        assertSame(SharedImageState.image, ((BitmapDrawable) activity.photoImage.getDrawable()).getBitmap());
    }
}
