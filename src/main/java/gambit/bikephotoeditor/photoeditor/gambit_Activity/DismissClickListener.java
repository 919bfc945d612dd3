/*
 * Click handler that closes the text edit dialog it was built for by calling dismiss() on it.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final Photoeditor_ImageEditActivity.TextEditDialog holder;

    @Override
    public void onClick(View view) {
        this.holder.dismiss();
    }

    DismissClickListener(Photoeditor_ImageEditActivity.TextEditDialog holder) {
        this.holder = holder;
    }
}
