package gambit.bikephotoeditor.photoeditor.gambit_View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows the image to cut out and records the shape the user traces around it with a finger, in
 * the image's own pixel coordinates. Each new touch starts a new trace; lifting the finger posts
 * onTraceEnd once the trace has at least three points.
 */
public class CropTraceView extends ImageView {
    public final ArrayList<PointF> points = new ArrayList<>();
    public Runnable onTraceEnd;
    private final Paint tracePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropTraceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.tracePaint.setStyle(Paint.Style.STROKE);
        this.tracePaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        this.tracePaint.setColor(Color.YELLOW);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return false;
        }
        // View coordinates back to image pixels, kept inside the image.
        Matrix toImage = new Matrix();
        getImageMatrix().invert(toImage);
        float[] point = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        toImage.mapPoints(point);
        point[0] = Math.max(0, Math.min(point[0], getDrawable().getIntrinsicWidth()));
        point[1] = Math.max(0, Math.min(point[1], getDrawable().getIntrinsicHeight()));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.points.clear();
        }
        this.points.add(new PointF(point[0], point[1]));
        if (event.getAction() == MotionEvent.ACTION_UP && this.points.size() > 2 && this.onTraceEnd != null) {
            post(this.onTraceEnd);
        }
        invalidate();
        return true;
    }

    public void clearTrace() {
        this.points.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = new Path();
        float[] point = new float[2];
        for (int i = 0; i < this.points.size(); i++) {
            point[0] = this.points.get(i).x;
            point[1] = this.points.get(i).y;
            getImageMatrix().mapPoints(point);
            if (i == 0) {
                path.moveTo(point[0] + getPaddingLeft(), point[1] + getPaddingTop());
            } else {
                path.lineTo(point[0] + getPaddingLeft(), point[1] + getPaddingTop());
            }
        }
        canvas.drawPath(path, this.tracePaint);
    }
}
