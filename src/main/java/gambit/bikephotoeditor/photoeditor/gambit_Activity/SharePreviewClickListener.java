package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.app.Dialog;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import gambit.bikephotoeditor.photoeditor.R;
import gambit.bikephotoeditor.photoeditor.gambit_View.SharedImageState;

/**
 * Shows SharedImageState.imageUri full screen. imageUri must be set before this click.
 */
class SharePreviewClickListener implements View.OnClickListener {
    final Photoeditor_ShareActivity activity;



    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double d = (double) displayMetrics.heightPixels;
        Double.isNaN(d);
        Double.isNaN(d);
        double d2 = (double) displayMetrics.widthPixels;
        Double.isNaN(d2);
        Double.isNaN(d2);
        dialog.requestWindowFeature(1);
        dialog.getWindow().setFlags(1024, 1024);
        dialog.setContentView(R.layout.dialog_image_show);
        // A scale of 1.0 makes the window match the display. For example, a 720 by 1280 display
        // gives a 720 by 1280 window.
        dialog.getWindow().setLayout((int) (d2 * 1.0d), (int) (d * 1.0d));
        dialog.setCanceledOnTouchOutside(true);
        ((ImageView) dialog.findViewById(R.id.iv_image_show)).setImageURI(Uri.parse(SharedImageState.imageUri));
        dialog.show();
    }

    SharePreviewClickListener(Photoeditor_ShareActivity activity2) {
        super();
        this.activity = activity2;
    }
}
