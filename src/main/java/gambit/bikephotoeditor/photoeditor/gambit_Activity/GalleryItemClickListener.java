/*
 * Gallery item handler for the creation activity that opens the tapped image in a full-screen
 * translucent dialog. It stores the position in the static pageIndex and then loads the path at
 * that index from the static imagePaths list, so that list must follow the adapter's order.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.app.Dialog;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    final Photoeditor_MyCreation creation;

    GalleryItemClickListener(Photoeditor_MyCreation creation) {
        this.creation = creation;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // pageIndex is static, so it keeps this value after the dialog closes.
        Photoeditor_MyCreation.pageIndex = position;
        Dialog dialog = new Dialog(this.creation, android.R.style.Theme_Translucent_NoTitleBar);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.creation.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // requestWindowFeature must run before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(2131427396);
        // The window matches the display. For example, a 1080 by 2340 display gives a 1080 by 2340
        // window.
        dialog.getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
        // Touching outside the content closes the dialog without any extra handling.
        dialog.setCanceledOnTouchOutside(true);
        ((ImageView) dialog.findViewById(2131231026)).setImageURI(Uri.parse(Photoeditor_MyCreation.imagePaths.get(Photoeditor_MyCreation.pageIndex)));
        dialog.show();
    }
}
