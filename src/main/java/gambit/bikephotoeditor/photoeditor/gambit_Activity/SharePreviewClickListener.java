/*
 * Click handler for the share activity that shows the image at SharedImageState.imageUri in a
 * full-screen translucent dialog. The shared URI string is read again on every tap, so each tap
 * shows its current value.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.app.Dialog;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import gambit.bikephotoeditor.photoeditor.R;
import gambit.bikephotoeditor.photoeditor.gambit_View.SharedImageState;

class SharePreviewClickListener implements View.OnClickListener {
    final Photoeditor_ShareActivity activity;



    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // requestWindowFeature must run before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_image_show);
        // The window matches the display. For example, a 720 by 1280 display gives a 720 by 1280
        // window.
        dialog.getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
        // Touching outside the content closes the dialog without any extra handling.
        dialog.setCanceledOnTouchOutside(true);
        ((ImageView) dialog.findViewById(R.id.iv_image_show)).setImageURI(Uri.parse(SharedImageState.imageUri));
        dialog.show();
    }

    SharePreviewClickListener(Photoeditor_ShareActivity activity) {
        super();
        this.activity = activity;
    }
}
