package editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import overlays.EditableOverlay;

/**
 * A bitmap laid over the picture. Touching it makes it the one in edit; in edit it shows a frame,
 * a delete corner (top left) and a scale-and-rotate corner (bottom right); dragging moves it.
 * Touches outside it pass on to the views below.
 */
public class StickerView extends View implements EditableOverlay {

    /**
     * Told when the delete corner is tapped and when the sticker is touched.
     */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);
    }

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private boolean inEdit;
    private boolean transforming;
    private float lastX, lastY;
    private OperationListener operationListener;

    public StickerView(Context context) {
        super(context);
        this.handleRadius = 12 * context.getResources().getDisplayMetrics().density;
        this.paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.operationListener = listener;
    }

    @Override
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /**
     * Asks for no room of its own, so the container keeps the picture's size and gives it that.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    /**
     * Centres the sticker, shrunk to fit, the first time the view gets a size.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0 && oldh == 0 && this.bitmap != null) {
            float scale = Math.min(1f, Math.min(w / (float) this.bitmap.getWidth(), h / (float) this.bitmap.getHeight()));
            this.matrix.setScale(scale, scale);
            this.matrix.postTranslate((w - this.bitmap.getWidth() * scale) / 2, (h - this.bitmap.getHeight() * scale) / 2);
        }
    }

    /**
     * The corners (top left, top right, bottom right, bottom left) and the centre, on screen.
     */
    private float[] points() {
        float w = this.bitmap.getWidth(), h = this.bitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
        this.matrix.mapPoints(points);
        return points;
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= this.handleRadius * 1.5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.bitmap == null) return;
        canvas.drawBitmap(this.bitmap, this.matrix, null);
        if (!this.inEdit) return;
        float[] p = points();
        this.paint.setColor(Color.WHITE);
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], this.paint);
        }
        this.paint.setColor(Color.RED);
        canvas.drawCircle(p[0], p[1], this.handleRadius, this.paint);
        this.paint.setColor(Color.BLUE);
        canvas.drawCircle(p[4], p[5], this.handleRadius, this.paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.bitmap == null) return false;
        float x = event.getX(), y = event.getY();
        float[] p = points();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (this.inEdit && near(x, y, p[0], p[1])) {
                    if (this.operationListener != null) this.operationListener.onDeleteClick();
                    return true;
                }
                this.transforming = this.inEdit && near(x, y, p[4], p[5]);
                float[] local = {x, y};
                Matrix inverse = new Matrix();
                this.matrix.invert(inverse);
                inverse.mapPoints(local);
                boolean inside = local[0] >= 0 && local[1] >= 0 && local[0] <= this.bitmap.getWidth() && local[1] <= this.bitmap.getHeight();
                if (!this.transforming && !inside) return false;
                if (this.operationListener != null) this.operationListener.onEdit(this);
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.transforming) {
                    // Scales by the change in distance from the centre and turns by the change in angle.
                    float scale = (float) (Math.hypot(x - p[8], y - p[9]) / Math.hypot(this.lastX - p[8], this.lastY - p[9]));
                    float angle = (float) Math.toDegrees(Math.atan2(y - p[9], x - p[8]) - Math.atan2(this.lastY - p[9], this.lastX - p[8]));
                    this.matrix.postScale(scale, scale, p[8], p[9]);
                    this.matrix.postRotate(angle, p[8], p[9]);
                } else {
                    this.matrix.postTranslate(x - this.lastX, y - this.lastY);
                }
                invalidate();
                break;
            default:
                break;
        }
        this.lastX = x;
        this.lastY = y;
        return true;
    }
}
