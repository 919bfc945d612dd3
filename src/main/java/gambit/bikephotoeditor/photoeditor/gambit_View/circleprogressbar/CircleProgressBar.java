/*
 * Draws a grey full ring and, on top of it, a coloured arc for progress out of 100. If a
 * ProgressFormatter is set, its text is drawn centred inside the ring. Both setters call
 * invalidate so the change is redrawn.
 */
package gambit.bikephotoeditor.photoeditor.gambit_View.circleprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress ring out of 100 with its text, given by a {@link ProgressFormatter}, in the middle.
 */
public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private ProgressFormatter progressFormatter;
    private int progress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressFormatter(ProgressFormatter progressFormatter) {
        this.progressFormatter = progressFormatter;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring thickness and inset both come from the width. For example, a 120-pixel view
        // gives a 10-pixel stroke and a ring from 10 to 110. Because the stroke is centred on that
        // edge, about 5 pixels stay free at each side. A view that is not square draws an oval.
        float stroke = getWidth() / 12f;
        ring.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(ring, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#1565C0"));
        // The arc starts at the top (-90 degrees) and sweeps clockwise. For example, progress 25
        // gives 90 degrees, a quarter ring.
        canvas.drawArc(ring, -90, 360f * progress / 100, false, paint);
        if (progressFormatter != null) {
            paint.setStyle(Paint.Style.FILL);
            // The text is one fifth of the view height, for example 20 pixels in a 100-pixel view.
            paint.setTextSize(getHeight() / 5f);
            paint.setTextAlign(Paint.Align.CENTER);
            // Ascent is negative, so subtracting ascent and descent and halving puts the baseline
            // where the glyphs sit vertically centred.
            canvas.drawText(progressFormatter.format(progress, 100).toString(), getWidth() / 2f,
                    (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
        }
    }

    /**
     * Turns the progress into the text shown in the ring.
     */
    public interface ProgressFormatter {
        /**
         * The max passed is always 100 here.
         */
        CharSequence format(int progress, int max);
    }
}
