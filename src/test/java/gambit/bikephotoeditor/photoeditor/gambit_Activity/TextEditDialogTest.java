/*
 * Robolectric tests for the editor's text dialog. The setup stores a blank 120x90 bitmap in
 * SharedImageState, starts the edit activity, clicks the font panel and keeps the latest dialog.
 * The tests type text, press apply, and check the error, the colour toast, the styling controls
 * and the sticker added on done.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import gambit.bikephotoeditor.photoeditor.R;
import gambit.bikephotoeditor.photoeditor.gambit_View.SharedImageState;

@RunWith(RobolectricTestRunner.class)
public class TextEditDialogTest {
    private Photoeditor_ImageEditActivity activity;
    private Dialog dialog;

    @Before
    public void openDialog() {
        // Set before buildActivity so the editor starts with this static bitmap already present.
        SharedImageState.editedImage = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        activity = Robolectric.buildActivity(Photoeditor_ImageEditActivity.class).setup().get();
        activity.findViewById(R.id.fontPanel).performClick();
        // Runs posted main-looper work, so a dialog shown from posted work is recorded before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        dialog = ShadowDialog.getLatestDialog();
    }

    /**
     * Types the text into the input and presses apply; the empty string is the rejected case.
     */
    private void apply(String text) {
        ((EditText) dialog.findViewById(R.id.textInput)).setText(text);
        dialog.findViewById(R.id.applyTextButton).performClick();
    }

    @Test
    public void emptyTextShowsErrorAndKeepsStylingClosed() {
        apply("");
        // getError returns a CharSequence, hence toString before comparing.
        assertEquals("Please Enter Text", ((EditText) dialog.findViewById(R.id.textInput)).getError().toString());
        // When the text is rejected, the colour panel stays GONE.
        assertEquals(View.GONE, dialog.findViewById(R.id.textColorPanel).getVisibility());
    }

    @Test
    public void colourWithoutTextToastsInsteadOfPicker() {
        dialog.findViewById(R.id.textColorButton).performClick();
        assertEquals("Text Is Not Found, Please Insert Text First.", ShadowToast.getTextOfLatestToast());
        // No alert dialog exists at all, so no picker was built without text.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void styledTextBecomesSticker() {
        apply("Ride");
        TextView textView = dialog.findViewById(R.id.textView);
        assertEquals("Ride", textView.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.textColorPanel).getVisibility());
        dialog.findViewById(R.id.textColorButton).performClick();
        // Accepts the picker without choosing a swatch, then idles the looper so any posted update
        // lands before the colour is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.WHITE, textView.getCurrentTextColor());
        ((SeekBar) dialog.findViewById(R.id.outlineSeekBar)).setProgress(50);
        // getTextSize returns pixels. A progress of 50 is expected to give exactly 50, within
        // 0.01.
        assertEquals(50f, textView.getTextSize(), 0.01f);
        ((ViewGroup) ((ViewGroup) dialog.findViewById(R.id.optionListView)).getChildAt(0)).getChildAt(0).performClick();
        // Clicking the first child of the first option row is expected to put a BitmapShader on
        // the text paint.
        assertTrue(textView.getPaint().getShader() instanceof BitmapShader);
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup container = activity.findViewById(R.id.stickerContainer);
        // Counting the children first lets the check tolerate stickers already in the container.
        int before = container.getChildCount();
        dialog.findViewById(R.id.doneLabel).performClick();
        assertEquals(before + 1, container.getChildCount());
        // The new sticker is expected at index before, the end of the container, and as the
        // activity's activeSticker.
        assertSame(container.getChildAt(before), activity.activeSticker);
        assertFalse(dialog.isShowing());
    }
}
