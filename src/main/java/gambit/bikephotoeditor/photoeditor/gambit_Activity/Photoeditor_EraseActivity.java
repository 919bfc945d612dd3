/*
 * Lets the user erase parts of the shared image in an EraseView, with seek bars for circle
 * spacing, offset, smoothing and a magic threshold, plus undo, redo and reset. onCreate loads the
 * layout, takes SharedImageState.image, binds views, adds a global layout listener on the root and
 * wires the click listeners. computeSizes converts the bar heights to pixels and posts
 * EditorLayoutRunnable to run after layout. Undo and redo start disabled at 0.3 alpha, and
 * updateUndoButton and updateRedoButton keep them in step with eraseView.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import gambit.bikephotoeditor.photoeditor.gambit_View.EraseView;
import gambit.bikephotoeditor.photoeditor.gambit_View.SharedImageState;

public class Photoeditor_EraseActivity extends Activity {
    /**
     * Bottom bar height in pixels, set in computeSizes as 110 dp times density; with density 2.0
     * it is 220, and topSize is 120.
     */
    int bottomSize;
    ImageView closeButton;
    LinearLayout circleLayout;
    TextView circleLabel;
    private SeekBar circleSeek;
    ImageView backButton;
    EraseView eraseView;
    int heightCache;
    int viewHeight, scaledWidth;
    private LinearLayout bottomBarLayout;
    ImageView magicButton;
    private SeekBar magicSeek;
    TextView offsetLabel;
    private SeekBar offsetSeek;
    LinearLayout offsetLayout;


    int originX = 0;
    int originY = 0;
    private LinearLayout redoLayout;
    TextView smoothLabel;
    LinearLayout smoothLayout;
    private SeekBar smoothSeek;
    TextView sideLabel;
    int topSize;
    ImageView doneButton;
    TextView titleLabel, titleText;
    int widthCache;
    double density;
    Bitmap sourceBitmap;
    private LinearLayout undoLayout;
    private ImageView redoButton, resetButton;
    RelativeLayout rootLayout;
    ImageView undoButton;

    /**
     * Adds the listener only when the observer is still alive, since a dead observer cannot be
     * used.
     */
    private void addLayoutListener() {
        ViewTreeObserver viewTreeObserver = rootLayout.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ImageLoadLayoutListener(this));
        }
    }

    /**
     * eraseView must already be set. The listeners are attached before the progress values are
     * set, so setProgress(50) and setProgress(5) can reach them, and the values are then also
     * pushed straight into eraseView.
     */
    final void initSeekBars() {
        try {
            this.eraseView.setMode(0);
            this.circleSeek.setOnSeekBarChangeListener(new CircleSpaceSeekListener(Photoeditor_EraseActivity.this));
            this.offsetSeek.setOnSeekBarChangeListener(new EraseOffsetSeekListener(this));
            this.smoothSeek.setOnSeekBarChangeListener(new EraseSmoothSeekListener(this));
            this.magicSeek.setOnSeekBarChangeListener(new MagicThresholdSeekListener(this));
            afterSeekSetup();
            this.offsetSeek.setProgress(50);
            this.smoothSeek.setProgress(5);
            this.eraseView.setEraseOffset(this.offsetSeek.getProgress());
            this.eraseView.setEraseSmooth(this.smoothSeek.getProgress());
            // Labels show half the progress using integer division: an offset of 50 shows "25" and
            // a smoothing of 5 shows "2".
            this.offsetLabel.setText(String.valueOf(this.offsetSeek.getProgress() / 2));
            Log.e("TAG", "sb_offset:==>" + this.circleSeek.getProgress() / 2);
            this.eraseView.setCircleSpace(this.circleSeek.getProgress());
            this.circleLabel.setText(String.valueOf(this.circleSeek.getProgress() / 2));
            this.smoothLabel.setText(String.valueOf(this.smoothSeek.getProgress() / 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try block, so the magic reset runs even if a step above throws.
        resetMagic();
    }

    /**
     * density converts dp to pixels; posting to rootLayout runs EditorLayoutRunnable on the UI
     * thread after the current work in its queue.
     */
    final void computeSizes() {
        this.density = getResources().getDisplayMetrics().density;
        this.bottomSize = (int) (110.0d * this.density);
        this.topSize = (int) (60.0d * this.density);
        Log.e("TAG", "bottom bar height:==>" + this.bottomBarLayout.getLayoutParams().height);
        this.rootLayout.post(new EditorLayoutRunnable(this));
    }

    // Crops the bitmap to the bounds of its non-transparent pixels; null if all are transparent.
    public Bitmap cropToAlpha(Bitmap b) {
        // Same scan as the bike screen: the bounds start inverted so that a bitmap with no pixel
        // above alpha 0 gives null. Example: opaque pixels only at (0,1) and (3,1) give a 4x1 crop
        // at (0,1).
        int rightMax = -1;
        int xStart = b.getWidth();
        int yStart = b.getHeight();
        int yEnd = -1;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                if (((b.getPixel(x, y) >> 24) & 255) > 0) {
                    if (x < xStart) {
                        xStart = x;
                    }
                    if (x > rightMax) {
                        rightMax = x;
                    }
                    if (y < yStart) {
                        yStart = y;
                    }
                    if (y > yEnd) {
                        yEnd = y;
                    }
                }
            }
        }
        return (rightMax < xStart || yEnd < yStart) ? null : Bitmap.createBitmap(b, xStart, yStart, (rightMax - xStart) + 1, (yEnd - yStart) + 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViews must come first because addLayoutListener and setClickListeners use the views
        // it binds.
        setContentView(2131427361);
        this.sourceBitmap = SharedImageState.image;
        findViews();
        addLayoutListener();
        setClickListeners();
    }


    /**
     * Android calls this overload only for activities persisted across reboots; it does nothing
     * but call super, so no layout is set here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    /**
     * Undo and redo start disabled in findViews, so their listeners get clicks only after the
     * update methods turn them on.
     */
    public void setClickListeners() {
        this.redoLayout.setOnClickListener(new EraseDoneClickListener(Photoeditor_EraseActivity.this));
        this.undoLayout.setOnClickListener(new EraseCancelClickListener(Photoeditor_EraseActivity.this));
        this.undoButton.setOnClickListener(new UndoClickListener(this));
        this.redoButton.setOnClickListener(new RedoClickListener(this));
        this.resetButton.setOnClickListener(new ResetClickListener(this));
    }


    public void findViews() {
        this.titleText = findViewById(2131231278);
        this.circleLayout = findViewById(2131231061);
        this.circleLabel = findViewById(2131231276);
        this.smoothLabel = findViewById(2131231277);
        this.circleSeek = findViewById(2131231149);
        this.undoLayout = findViewById(2131231004);
        this.redoLayout = findViewById(2131231006);
        this.rootLayout = findViewById(2131231065);
        this.bottomBarLayout = findViewById(2131231059);
        this.offsetLayout = findViewById(2131231058);
        this.titleLabel = findViewById(2131231273);
        this.magicSeek = findViewById(2131231148);
        this.smoothLayout = findViewById(2131231060);
        this.offsetLabel = findViewById(2131231274);
        this.offsetSeek = findViewById(2131231147);
        this.smoothSeek = findViewById(2131231150);
        this.undoButton = findViewById(2131231012);
        this.redoButton = findViewById(2131231010);
        this.resetButton = findViewById(2131231011);
        this.closeButton = findViewById(2131231063);
        this.backButton = findViewById(2131230949);
        this.magicButton = findViewById(2131231132);
        this.doneButton = findViewById(2131231301);
        this.sideLabel = findViewById(2131231275);
        // Undo and redo begin greyed out at 0.3 alpha, which matches the disabled state set by the
        // update methods.
        this.undoButton.setEnabled(false);
        undoButton.setAlpha(0.3f);
        this.redoButton.setEnabled(false);
        redoButton.setAlpha(0.3f);
        this.closeButton.setOnClickListener(new EraseModeClickListener(Photoeditor_EraseActivity.this));
        this.backButton.setOnClickListener(new BrushSizeClickListener(Photoeditor_EraseActivity.this));
        this.magicButton.setOnClickListener(new RepairModeClickListener(Photoeditor_EraseActivity.this));
        this.doneButton.setOnClickListener(new ZoomModeClickListener(Photoeditor_EraseActivity.this));
    }

    /**
     * Does nothing here; initSeekBars calls it after attaching the listeners and before setting
     * the progress values.
     */
    public void afterSeekSetup() {
    }

    /**
     * Sets both the seek bar and the view threshold to 0; setProgress may also send the change to
     * MagicThresholdSeekListener if the progress was not 0.
     */
    public void resetMagic() {
        this.magicSeek.setProgress(0);
        this.eraseView.setMagicThreshold(0);
    }

    /**
     * Follows eraseView.canRedo: full alpha and enabled when a redo is possible, otherwise
     * disabled at 0.3 alpha.
     */
    public void updateRedoButton() {
        if (this.eraseView.canRedo()) {
            Log.e("TAG", "updateRedoButton if");
            this.redoButton.setEnabled(true);
            this.redoButton.setAlpha(1.0f);
            return;
        }
        Log.e("TAG", "updateRedoButton else");
        this.redoButton.setEnabled(false);
        this.redoButton.setAlpha(0.3f);
    }

    /**
     * Follows eraseView.canUndo, with the same alpha values as the redo button.
     */
    public void updateUndoButton() {
        if (this.eraseView.canUndo()) {
            Log.e("TAG", "updateUndoButton if");
            this.undoButton.setEnabled(true);
            this.undoButton.setAlpha(1.0f);
            return;
        }
        Log.e("TAG", "updateUndoButton else");
        this.undoButton.setEnabled(false);
        this.undoButton.setAlpha(0.3f);
    }
}
