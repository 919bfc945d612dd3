// Stand-in for the palette colour-picker dialog library the bike screen uses (not served by any registry).
package colordialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import colorpicker.IntSelectionCallback;
import colorpicker.PaletteType;
import gambit.bikephotoeditor.photoeditor.R;

/**
 * Builds a palette dialog: round swatches in rows of the given number of columns (hues across,
 * from light to dark down), an optional alpha bar, and ok/cancel buttons. The first swatch starts
 * selected; the positive callback gets the selected colour with the chosen alpha.
 */
public class ColorPickerBuilder {
    private static final float[] SATURATIONS = {0.3f, 0.6f, 1f, 1f};
    private static final float[] VALUES = {1f, 1f, 1f, 0.6f};
    private final Context context;
    private int columns = 8;
    private IntSelectionCallback callback;
    private String positiveText;
    private ColorPickerCallback positiveCallback;
    private String negativeText;
    private DialogInterface.OnClickListener negativeListener;
    private boolean showAlpha;
    private int titleColor = Color.BLACK;
    private int selectedColor;
    private int alpha = 255;

    private ColorPickerBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerBuilder create(Context context) {
        return new ColorPickerBuilder(context);
    }

    /** FLOWER, the only style, draws round swatches (see swatchDrawable). */
    public ColorPickerBuilder setStyle(PaletteType.PaletteStyle style) {
        return this;
    }

    public ColorPickerBuilder setColumns(int columns) {
        this.columns = columns;
        return this;
    }

    public ColorPickerBuilder setCallback(IntSelectionCallback callback) {
        this.callback = callback;
        return this;
    }

    public ColorPickerBuilder setPositiveButton(String text, ColorPickerCallback callback) {
        this.positiveText = text;
        this.positiveCallback = callback;
        return this;
    }

    public ColorPickerBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public ColorPickerBuilder setShowAlpha(boolean showAlpha) {
        this.showAlpha = showAlpha;
        return this;
    }

    public ColorPickerBuilder setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public AlertDialog build() {
        LinearLayout content = new LinearLayout(this.context);
        content.setOrientation(LinearLayout.VERTICAL);
        int size = (int) (24 * this.context.getResources().getDisplayMetrics().density);
        View[] swatches = new View[VALUES.length * this.columns];
        for (int row = 0; row < VALUES.length; row++) {
            LinearLayout line = new LinearLayout(this.context);
            for (int col = 0; col < this.columns; col++) {
                int color = Color.HSVToColor(new float[]{360f * col / this.columns, SATURATIONS[row], VALUES[row]});
                View swatch = new View(this.context);
                swatch.setTag(color);
                swatch.setOnClickListener(v -> select(swatches, (Integer) v.getTag()));
                line.addView(swatch, new LinearLayout.LayoutParams(0, size, 1));
                swatches[row * this.columns + col] = swatch;
            }
            content.addView(line);
        }
        select(swatches, (Integer) swatches[0].getTag());
        if (this.showAlpha) {
            SeekBar alphaBar = new SeekBar(this.context);
            alphaBar.setMax(255);
            alphaBar.setProgress(this.alpha);
            alphaBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    ColorPickerBuilder.this.alpha = progress;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            content.addView(alphaBar);
        }
        TextView title = new TextView(this.context);
        title.setText(R.string.palette_title);
        title.setTextColor(this.titleColor);
        title.setTextSize(20);
        title.setPadding(size, size / 2, size, 0);
        return new AlertDialog.Builder(this.context)
                .setCustomTitle(title)
                .setView(content)
                .setPositiveButton(this.positiveText, (dialog, which) -> {
                    int color = chosenColor();
                    this.positiveCallback.onClick(dialog, color, new Integer[]{color});
                })
                .setNegativeButton(this.negativeText, this.negativeListener)
                .create();
    }

    private int chosenColor() {
        return (this.alpha << 24) | (this.selectedColor & 0xffffff);
    }

    private void select(View[] swatches, int color) {
        this.selectedColor = color;
        for (View swatch : swatches) {
            int swatchColor = (Integer) swatch.getTag();
            swatch.setBackground(swatchDrawable(swatchColor, swatchColor == color));
        }
        if (this.callback != null) {
            this.callback.onColorSelected(chosenColor());
        }
    }

    /** Each swatch is drawn round (the FLOWER style); the selected one gets a dark ring. */
    private GradientDrawable swatchDrawable(int color, boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        drawable.setStroke(selected ? 4 : 1, selected ? Color.DKGRAY : Color.LTGRAY);
        return drawable;
    }
}
