// Stand-in for the colour-wheel picker dialog library the text dialog uses (not served by any registry).
package pickerdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import colordialog.ColorPickerCallback;
import colorpicker.IntSelectionCallback;
import pickerview.ColorWheelView;

/**
 * Builds a dialog with a colour wheel and, if asked, a box showing the colour as #AARRGGBB where one
 * can also type it. Each colour picked goes to the change listener; ok hands the last one on.
 */
public class ColorDialogBuilder {
    private final Context context;
    private int initialColor = Color.WHITE;
    private int density = 12;
    private IntSelectionCallback changeListener;
    private String positiveText;
    private ColorPickerCallback positiveListener;
    private String negativeText;
    private DialogInterface.OnClickListener negativeListener;
    private boolean showColorEdit;
    private int colorEditTextColor = Color.BLACK;

    private ColorDialogBuilder(Context context) {
        this.context = context;
    }

    public static ColorDialogBuilder with(Context context) {
        return new ColorDialogBuilder(context);
    }

    public ColorDialogBuilder initialColor(int color) {
        this.initialColor = color;
        return this;
    }

    /** CIRCLE, the only type, is the wheel ColorWheelView draws. */
    public ColorDialogBuilder wheelType(ColorWheelView.WheelType type) {
        return this;
    }

    public ColorDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorDialogBuilder setOnColorChangedListener(IntSelectionCallback listener) {
        this.changeListener = listener;
        return this;
    }

    public ColorDialogBuilder setPositiveButton(String text, ColorPickerCallback listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public ColorDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public ColorDialogBuilder showColorEdit(boolean show) {
        this.showColorEdit = show;
        return this;
    }

    public ColorDialogBuilder setColorEditTextColor(int color) {
        this.colorEditTextColor = color;
        return this;
    }

    public AlertDialog build() {
        LinearLayout content = new LinearLayout(this.context);
        content.setOrientation(LinearLayout.VERTICAL);
        ColorWheelView wheel = new ColorWheelView(this.context);
        wheel.setDensity(this.density);
        wheel.setColor(this.initialColor);
        int size = (int) (260 * this.context.getResources().getDisplayMetrics().density);
        content.addView(wheel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size));
        EditText colorEdit = new EditText(this.context);
        colorEdit.setTextColor(this.colorEditTextColor);
        colorEdit.setText(hex(this.initialColor));
        colorEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    int color = Color.parseColor(s.toString());
                    if (color != wheel.getColor()) {
                        wheel.setColor(color);
                        changed(color);
                    }
                } catch (IllegalArgumentException e) {
                    // Not a whole colour yet: wait for more typing.
                }
            }
        });
        if (this.showColorEdit) {
            content.addView(colorEdit);
        }
        wheel.setOnColorChangedListener(color -> {
            colorEdit.setText(hex(color));
            changed(color);
        });
        return new AlertDialog.Builder(this.context)
                .setView(content)
                .setPositiveButton(this.positiveText, (dialog, which) ->
                        this.positiveListener.onClick(dialog, wheel.getColor(), new Integer[]{wheel.getColor()}))
                .setNegativeButton(this.negativeText, this.negativeListener)
                .create();
    }

    private void changed(int color) {
        if (this.changeListener != null) {
            this.changeListener.onColorSelected(color);
        }
    }

    private static String hex(int color) {
        return String.format("#%08X", color);
    }
}
