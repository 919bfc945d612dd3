package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.app.Dialog;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

/**
 * Opens the tapped creation in a dialog the size of the display.
 */
class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    final Photoeditor_MyCreation creation;

    GalleryItemClickListener(Photoeditor_MyCreation creation2) {
        this.creation = creation2;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.creation.adapter.getItemId(i);
        // pageIndex is static and set before the lookup below. It must be a valid index into
        // imagePaths.
        Photoeditor_MyCreation.pageIndex = i;
        Dialog dialog = new Dialog(this.creation, 16973840);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.creation.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double d = (double) displayMetrics.heightPixels;
        Double.isNaN(d);
        Double.isNaN(d);
        double d2 = (double) displayMetrics.widthPixels;
        Double.isNaN(d2);
        Double.isNaN(d2);
        dialog.requestWindowFeature(1);
        dialog.getWindow().setFlags(1024, 1024);
        dialog.setContentView(2131427396);
        // A scale of 1.0 makes the window match the display. For example, a 1080 by 2340 display
        // gives a 1080 by 2340 window.
        dialog.getWindow().setLayout((int) (d2 * 1.0d), (int) (d * 1.0d));
        dialog.setCanceledOnTouchOutside(true);
        ((ImageView) dialog.findViewById(2131231026)).setImageURI(Uri.parse(Photoeditor_MyCreation.imagePaths.get(Photoeditor_MyCreation.pageIndex)));
        dialog.show();
    }
}
