package gambit.bikephotoeditor.photoeditor.gambit_splash;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import gambit.bikephotoeditor.photoeditor.R;

/**
 * A simple {@link DialogFragment} subclass showing a full-width
 * loading dialog without title and with a transparent background.
 * @see DialogFragment
 * @see Dialog
 */
public class LoadingDialog extends DialogFragment {
    Dialog dialog;

    /**
     * Default Dialog for Loading.
     *
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before setContentView, or the window throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_loading_new);
        // Applied after setContentView so that the dialog spans the full screen width.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
