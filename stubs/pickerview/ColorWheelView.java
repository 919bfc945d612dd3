// Stand-in for the colour-wheel picker dialog library the text dialog uses (not served by any registry).
package pickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import colorpicker.IntSelectionCallback;

/**
 * A round colour wheel of dots: hue goes around, saturation grows outwards over density rings and
 * the value stays that of the starting colour. A touch picks the dot under the finger and reports
 * its colour.
 */
public class ColorWheelView extends View {
    public enum WheelType {
        CIRCLE
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = {0f, 0f, 1f};
    private int density = 12;
    private IntSelectionCallback listener;

    public ColorWheelView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setColor(int color) {
        Color.colorToHSV(color, this.hsv);
        invalidate();
    }

    public int getColor() {
        return Color.HSVToColor(this.hsv);
    }

    public void setOnColorChangedListener(IntSelectionCallback listener) {
        this.listener = listener;
    }

    /** Ring 0 is the single dot in the centre; ring r holds 6r dots. */
    private static int dots(int ring) {
        return Math.max(1, ring * 6);
    }

    private float step() {
        return Math.min(getWidth(), getHeight()) / 2f / (this.density + 0.5f);
    }

    private float dotX(int ring, float angle) {
        return getWidth() / 2f + ring * step() * (float) Math.cos(Math.toRadians(angle));
    }

    private float dotY(int ring, float angle) {
        return getHeight() / 2f + ring * step() * (float) Math.sin(Math.toRadians(angle));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        this.paint.setStyle(Paint.Style.FILL);
        for (int ring = 0; ring <= this.density; ring++) {
            for (int i = 0; i < dots(ring); i++) {
                float angle = 360f * i / dots(ring);
                this.paint.setColor(Color.HSVToColor(new float[]{angle, (float) ring / this.density, this.hsv[2]}));
                canvas.drawCircle(dotX(ring, angle), dotY(ring, angle), step() * 0.4f, this.paint);
            }
        }
        // A ring marks the picked dot.
        int ring = Math.round(this.hsv[1] * this.density);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.DKGRAY);
        canvas.drawCircle(dotX(ring, this.hsv[0]), dotY(ring, this.hsv[0]), step() * 0.5f, this.paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        int ring = Math.min(this.density, Math.round((float) Math.hypot(dx, dy) / step()));
        float slice = 360f / dots(ring);
        float angle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        this.hsv[0] = Math.round(angle / slice) % dots(ring) * slice;
        this.hsv[1] = (float) ring / this.density;
        invalidate();
        if (this.listener != null) {
            this.listener.onColorSelected(getColor());
        }
        return true;
    }
}
