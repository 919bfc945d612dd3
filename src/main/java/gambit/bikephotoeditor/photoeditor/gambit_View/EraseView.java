package gambit.bikephotoeditor.photoeditor.gambit_View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import gambit.bikephotoeditor.photoeditor.gambit_Activity.Photoeditor_EraseActivity;

/**
 * Shows the photo centred in the view and edits its pixel array. Mode 0 erases a circle of
 * circleSpace pixels along the finger, eraseOffset pixels above it, its rim eraseSmooth pixels
 * soft; MODE_REPAIR paints the original back the same way. In the colour modes a tap picks a colour
 * and every pixel within magicThreshold of it is cleared or restored. MODE_ZOOM pinches and drags.
 * Every edit is one undo step, reported to the activity's undo and redo buttons.
 */
public class EraseView extends View {
    public static final int MODE_REPAIR = 1;
    public static final int MODE_COLOR_ERASE = 2;
    public static final int MODE_COLOR_REPAIR = 3;
    public static final int MODE_ZOOM = 4;

    private final Bitmap bitmap;
    private final int width, height;
    private final int[] original, pixels;
    // Pixels as they were before the current colour pick; re-applying the threshold starts here.
    private int[] colorBase;
    private int pickedColor;
    private final ArrayList<int[]> undoList = new ArrayList<>(), redoList = new ArrayList<>();
    private int mode, circleSpace, eraseOffset, eraseSmooth, magicThreshold, lastCount;
    private float scale = 1f, transX, transY, lastX, lastY, lastDistance;
    private boolean touching;
    private final Paint circlePaint = new Paint();

    public EraseView(Context context, Bitmap source, int w, int h, int viewW, int viewH) {
        super(context);
        this.width = w;
        this.height = h;
        this.bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        this.bitmap.setHasAlpha(true);
        this.original = new int[w * h];
        this.bitmap.getPixels(this.original, 0, w, 0, 0, w, h);
        this.pixels = this.original.clone();
        this.transX = (viewW - w) / 2f;
        this.transY = (viewH - h) / 2f;
        this.circlePaint.setStyle(Paint.Style.STROKE);
        this.circlePaint.setStrokeWidth(3f);
        this.circlePaint.setColor(Color.RED);
    }

    public void setMode(int mode) {
        this.mode = mode;
        this.colorBase = null;
    }

    public int getMode() {
        return this.mode;
    }

    public void setCircleSpace(int circleSpace) {
        this.circleSpace = circleSpace;
    }

    public void setEraseOffset(int eraseOffset) {
        this.eraseOffset = eraseOffset;
    }

    public void setEraseSmooth(int eraseSmooth) {
        this.eraseSmooth = eraseSmooth;
    }

    public void setMagicThreshold(int magicThreshold) {
        this.magicThreshold = magicThreshold;
    }

    public void applyColorErase() {
        applyColor(false);
    }

    public void applyColorRepair() {
        applyColor(true);
    }

    // Pixels whose original colour is within the threshold of the picked one are cleared (or
    // restored); all others go back to how they were before the pick.
    private void applyColor(boolean repair) {
        if (this.colorBase == null) {
            return;
        }
        for (int i = 0; i < this.pixels.length; i++) {
            int c = this.original[i];
            boolean near = Math.abs(((c >> 16) & 255) - ((this.pickedColor >> 16) & 255)) <= this.magicThreshold
                    && Math.abs(((c >> 8) & 255) - ((this.pickedColor >> 8) & 255)) <= this.magicThreshold
                    && Math.abs((c & 255) - (this.pickedColor & 255)) <= this.magicThreshold;
            this.pixels[i] = near ? (repair ? c : c & 0xFFFFFF) : this.colorBase[i];
        }
    }

    public void redraw() {
        this.bitmap.setPixels(this.pixels, 0, this.width, 0, 0, this.width, this.height);
        invalidate();
    }

    public boolean canUndo() {
        return !this.undoList.isEmpty();
    }

    public boolean canRedo() {
        return !this.redoList.isEmpty();
    }

    public void undo() {
        if (canUndo()) {
            this.redoList.add(this.pixels.clone());
            restore(this.undoList.remove(this.undoList.size() - 1));
        }
    }

    public void redo() {
        if (canRedo()) {
            this.undoList.add(this.pixels.clone());
            restore(this.redoList.remove(this.redoList.size() - 1));
        }
    }

    // Back to the photo as it came in, with both histories cleared.
    public void reset() {
        this.undoList.clear();
        this.redoList.clear();
        restore(this.original);
    }

    public Bitmap getResultBitmap() {
        return this.bitmap;
    }

    private void restore(int[] state) {
        System.arraycopy(state, 0, this.pixels, 0, this.pixels.length);
        this.colorBase = null;
        redraw();
    }

    // Starts a new edit: its undo step is the current pixels, and what was undone is dropped.
    private void startEdit() {
        this.undoList.add(this.pixels.clone());
        this.redoList.clear();
        Photoeditor_EraseActivity activity = (Photoeditor_EraseActivity) getContext();
        activity.updateUndoButton();
        activity.updateRedoButton();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (this.mode == MODE_ZOOM) {
            zoom(event, action);
            return true;
        }
        float x = event.getX(), y = event.getY();
        if (this.mode == MODE_COLOR_ERASE || this.mode == MODE_COLOR_REPAIR) {
            if (action == MotionEvent.ACTION_UP) {
                pickColor(x, y);
            }
            return true;
        }
        y -= this.eraseOffset;
        if (action == MotionEvent.ACTION_DOWN) {
            startEdit();
            stamp(x, y);
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Circles are stamped a quarter of the brush apart along the stroke.
            int steps = (int) Math.ceil(Math.hypot(x - this.lastX, y - this.lastY) / Math.max(1f, this.circleSpace / 4f));
            for (int k = 1; k <= steps; k++) {
                stamp(this.lastX + (x - this.lastX) * k / steps, this.lastY + (y - this.lastY) * k / steps);
            }
        }
        this.touching = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        this.lastX = x;
        this.lastY = y;
        redraw();
        return true;
    }

    // Erases (or in MODE_REPAIR restores) a circle around a view point; the rim fades over
    // eraseSmooth pixels.
    private void stamp(float viewX, float viewY) {
        float cx = (viewX - this.transX) / this.scale, cy = (viewY - this.transY) / this.scale;
        float r = this.circleSpace / 2f / this.scale, soft = Math.min(this.eraseSmooth / this.scale, r);
        for (int y = Math.max(0, (int) (cy - r)); y <= Math.min(this.height - 1, (int) (cy + r)); y++) {
            for (int x = Math.max(0, (int) (cx - r)); x <= Math.min(this.width - 1, (int) (cx + r)); x++) {
                float d = (float) Math.hypot(x - cx, y - cy);
                if (d >= r) {
                    continue;
                }
                float strength = soft > 0 && d > r - soft ? (r - d) / soft : 1f;
                int i = y * this.width + x;
                int full = this.original[i] >>> 24, alpha = this.pixels[i] >>> 24;
                alpha = this.mode == MODE_REPAIR ? Math.max(alpha, Math.round(full * strength))
                        : Math.min(alpha, Math.round(full * (1f - strength)));
                this.pixels[i] = (alpha << 24) | (this.original[i] & 0xFFFFFF);
            }
        }
    }

    private void pickColor(float viewX, float viewY) {
        int x = (int) Math.floor((viewX - this.transX) / this.scale), y = (int) Math.floor((viewY - this.transY) / this.scale);
        if (x < 0 || y < 0 || x >= this.width || y >= this.height) {
            return;
        }
        this.pickedColor = this.original[y * this.width + x];
        startEdit();
        this.colorBase = this.pixels.clone();
        applyColor(this.mode == MODE_COLOR_REPAIR);
        redraw();
    }

    // One finger moves the picture; two scale it about their midpoint, which it follows.
    private void zoom(MotionEvent event, int action) {
        int count = event.getPointerCount();
        float x = event.getX(0), y = event.getY(0), distance = 0;
        if (count > 1) {
            x = (x + event.getX(1)) / 2f;
            y = (y + event.getY(1)) / 2f;
            distance = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        }
        if (action == MotionEvent.ACTION_MOVE && count == this.lastCount) {
            float f = count > 1 && this.lastDistance > 0 ? distance / this.lastDistance : 1f;
            this.transX = x - (this.lastX - this.transX) * f;
            this.transY = y - (this.lastY - this.transY) * f;
            this.scale *= f;
            invalidate();
        }
        this.lastCount = action == MotionEvent.ACTION_POINTER_UP ? 0 : count;
        this.lastX = x;
        this.lastY = y;
        this.lastDistance = distance;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(this.transX, this.transY);
        canvas.scale(this.scale, this.scale);
        canvas.drawBitmap(this.bitmap, 0, 0, null);
        canvas.restore();
        if (this.touching) {
            canvas.drawCircle(this.lastX, this.lastY, this.circleSpace / 2f, this.circlePaint);
        }
    }
}
