/*
 * Robolectric tests for the erase screen. start() puts a 90x90 picture with three colour columns
 * in SharedImageState.image, builds the activity and idles the looper so the view can fit the
 * picture. It then keeps the bitmap that the view edits in place. touch() turns fractions of that
 * picture into view coordinates, and alphaAt() reads back the transparency. The tests cover brush
 * strokes with a finger offset, undo and redo, the colour-erase threshold, and the final cut to
 * the visible pixels.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gambit.bikephotoeditor.photoeditor.R;
import gambit.bikephotoeditor.photoeditor.gambit_View.EraseView;
import gambit.bikephotoeditor.photoeditor.gambit_View.SharedImageState;

@RunWith(RobolectricTestRunner.class)
public class EraseActivityTest {
    /**
     * Red and dark red differ by 20 in the red channel, while blue is far from both. This lets a
     * threshold separate the two reds from blue.
     */
    private static final int RED = 0xFFFF0000, DARK_RED = 0xFFEB0000, BLUE = 0xFF0000FF;

    private Photoeditor_EraseActivity activity;
    private Bitmap picture;

    /** A 90x90 photo in three columns: red, dark red (20 off) and blue; the screen fits and shows it. */
    private void start() {
        int[] colors = new int[90 * 90];
        for (int i = 0; i < colors.length; i++) {
            // i % 90 is the column: 0-29 are red, 30-59 dark red, 60-89 blue.
            colors[i] = i % 90 < 30 ? RED : i % 90 < 60 ? DARK_RED : BLUE;
        }
        SharedImageState.image = Bitmap.createBitmap(colors, 90, 90, Bitmap.Config.ARGB_8888);
        this.activity = Robolectric.buildActivity(Photoeditor_EraseActivity.class).setup().get();
        // Lets posted layout work fit the picture to the view before its bitmap is read.
        shadowOf(Looper.getMainLooper()).idle();
        // This is the live bitmap the view erases into, so later alpha reads see every stroke,
        // undo and redo.
        this.picture = this.activity.eraseView.getResultBitmap();
    }

    /** Touches the view at the picture point (x, y) in the given fractions of its size, lifted by dy. */
    private void touch(int action, double fx, double fy, int dy) {
        EraseView view = this.activity.eraseView;
        // Assumes the picture is centred in a view that is widthCache wide and viewHeight tall.
        // For example, a 300-wide picture in a 500-wide view starts at 100, so fx 0.5 lands at x
        // 250.
        float x = (float) ((this.activity.widthCache - this.picture.getWidth()) / 2f + fx * this.picture.getWidth());
        float y = (float) ((this.activity.viewHeight - this.picture.getHeight()) / 2f + fy * this.picture.getHeight()) + dy;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private int alphaAt(double fx, double fy) {
        // The unsigned shift leaves the alpha byte alone, from 0 (erased) to 255 (opaque).
        return this.picture.getPixel((int) (fx * this.picture.getWidth()), (int) (fy * this.picture.getHeight())) >>> 24;
    }

    private void assertButton(int id, boolean enabled) {
        View button = this.activity.findViewById(id);
        assertEquals(enabled, button.isEnabled());
        // A disabled button is also dimmed to alpha 0.3.
        assertEquals(enabled ? 1f : 0.3f, button.getAlpha(), 0f);
    }

    @Test
    public void brushStrokeErasesAndUndoRedoStepThroughIt() {
        start();
        assertEquals("25", this.activity.offsetLabel.getText().toString());
        // The finger is 50 px (the offset slider) below the circle it erases.
        touch(MotionEvent.ACTION_DOWN, 0.3, 0.5, 50);
        touch(MotionEvent.ACTION_MOVE, 0.7, 0.5, 50);
        touch(MotionEvent.ACTION_UP, 0.7, 0.5, 50);
        // The stroke along the middle row clears the centre but leaves the point 0.4 of the height
        // above it opaque, so the brush circle is smaller than that.
        assertEquals(0, alphaAt(0.5, 0.5));
        assertEquals(255, alphaAt(0.5, 0.1));
        assertButton(R.id.undoButton, true);
        assertButton(R.id.redoButton, false);

        // Undo restores the erased pixels and swaps which of the two buttons is enabled. Redo then
        // swaps them back.
        this.activity.findViewById(R.id.undoButton).performClick();
        assertEquals(255, alphaAt(0.5, 0.5));
        assertButton(R.id.undoButton, false);
        assertButton(R.id.redoButton, true);

        this.activity.findViewById(R.id.redoButton).performClick();
        assertEquals(0, alphaAt(0.5, 0.5));
        assertButton(R.id.undoButton, true);
        assertButton(R.id.redoButton, false);
    }

    @Test
    public void colourEraseClearsColoursWithinTheThreshold() {
        start();
        // This button switches to colour erase: the smooth controls are shown and the circle
        // controls hidden.
        this.activity.findViewById(R.id.eraseCloseButton).performClick();
        assertEquals(View.VISIBLE, this.activity.smoothLayout.getVisibility());
        assertEquals(View.GONE, this.activity.circleLayout.getVisibility());
        // A tap in the red column with no offset clears that colour. The check at y 0.9, far from
        // the tap, proves the whole column was cleared, not a circle around the tap, while dark
        // red (20 off) stays.
        touch(MotionEvent.ACTION_DOWN, 0.15, 0.5, 0);
        touch(MotionEvent.ACTION_UP, 0.15, 0.5, 0);
        assertEquals(0, alphaAt(0.15, 0.9));
        assertEquals(255, alphaAt(0.5, 0.9));

        ((SeekBar) this.activity.findViewById(R.id.magicSeek)).setProgress(30);
        assertEquals(0, alphaAt(0.15, 0.9));
        assertEquals(0, alphaAt(0.5, 0.9));
        assertEquals(255, alphaAt(0.85, 0.9));
    }

    @Test
    public void doneHandsOnThePictureCutToItsVisiblePixels() {
        start();
        this.activity.findViewById(R.id.eraseCloseButton).performClick();
        ((SeekBar) this.activity.findViewById(R.id.magicSeek)).setProgress(30);
        touch(MotionEvent.ACTION_DOWN, 0.15, 0.5, 0);
        touch(MotionEvent.ACTION_UP, 0.15, 0.5, 0);
        // This button ends the screen. It writes the result to SharedImageState.image, sets
        // RESULT_OK and finishes.
        this.activity.findViewById(R.id.redoLayout).performClick();

        Bitmap result = SharedImageState.image;
        assertEquals(this.picture.getHeight(), result.getHeight());
        // Only the blue third is still opaque, so the result is cut to its bounds: the full height
        // and a third of the width, within a pixel of rounding. Blue starts at (0, 0).
        assertTrue(Math.abs(this.picture.getWidth() / 3 - result.getWidth()) <= 1);
        assertEquals(BLUE, result.getPixel(0, 0));
        assertEquals(Activity.RESULT_OK, shadowOf(this.activity).getResultCode());
        assertTrue(this.activity.isFinishing());
    }
}
