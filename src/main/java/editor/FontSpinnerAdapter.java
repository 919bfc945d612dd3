/*
 * Feeds a spinner one TextView per typeface, labelled with the shared label and a 1-based number
 * and drawn in that typeface, so each entry previews its own font.
 */
package editor;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists the fonts for a spinner, each row showing the label and its number in its own typeface.
 */
public class FontSpinnerAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Typeface> fonts;
    private final String label;

    public FontSpinnerAdapter(Context context, ArrayList<Typeface> fonts, String label) {
        this.context = context;
        this.fonts = fonts;
        this.label = label;
    }

    @Override
    public int getCount() {
        return this.fonts.size();
    }

    @Override
    public Object getItem(int position) {
        return this.fonts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(this.context);
        // Padding is in raw pixels, so it looks smaller on denser screens.
        textView.setPadding(16, 12, 16, 12);
        // 18 is in sp, the unit setTextSize(float) uses.
        textView.setTextSize(18);
        // Numbers count from 1: with label "Font", position 0 reads "Font 1".
        textView.setText(this.label + " " + (position + 1));
        textView.setTypeface(this.fonts.get(position));
        return textView;
    }
}
