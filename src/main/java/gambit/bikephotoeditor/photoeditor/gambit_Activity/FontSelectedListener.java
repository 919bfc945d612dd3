/*
 * Sets the spinner's picked font on the dialog's text.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Sets the font chosen in the spinner on the dialog's text.
 */
class FontSelectedListener implements AdapterView.OnItemSelectedListener {
    final Photoeditor_ImageEditActivity.TextEditDialog holder;

    FontSelectedListener(Photoeditor_ImageEditActivity.TextEditDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The spinner position indexes fontList directly, so both must list the fonts in the same
        // order.
        this.holder.owner.textView.setTypeface(this.holder.owner.fontList.get(position));
    }

    /**
     * Nothing to do when the selection clears; the text keeps its font.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
