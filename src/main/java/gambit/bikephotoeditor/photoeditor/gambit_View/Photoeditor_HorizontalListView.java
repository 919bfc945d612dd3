/*
 * Builds a view for every adapter position at once inside one horizontal LinearLayout, with no
 * recycling. Each view gets a click handler that forwards its position and id to the listener that
 * is set at the time of the tap.
 */
package gambit.bikephotoeditor.photoeditor.gambit_View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontally scrolling row that shows every view of its adapter and reports taps on them.
 */
public class Photoeditor_HorizontalListView extends HorizontalScrollView {
    private final LinearLayout row;
    private AdapterView.OnItemClickListener onItemClickListener;

    public Photoeditor_HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A HorizontalScrollView holds a single direct child, so all items go into this row. A new
        // LinearLayout is horizontal by default.
        row = new LinearLayout(context);
        addView(row);
    }

    public void setAdapter(ListAdapter adapter) {
        // A second call replaces every item view instead of appending to them.
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final long id = adapter.getItemId(i);
            // A null convertView means the adapter always inflates a new view.
            View item = adapter.getView(i, null, row);
            // This replaces any click listener the adapter set on the item view.
            item.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // The parent passed is null, so listeners may use only the position, view and
                    // id.
                    onItemClickListener.onItemClick(null, v, position, id);
                }
            });
            row.addView(item);
        }
    }

    /**
     * The listener is read when a tap happens, so it can be set before or after setAdapter.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
