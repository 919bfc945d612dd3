/*
 * RecyclerView adapter that shows each promoted app as a title and an icon loaded by Glide, with a
 * placeholder image until the icon arrives. Each cell's container gets a MoreAppClickListener that
 * holds this adapter and the cell's position, so a click can look the app up in this adapter's
 * list. The adapter keeps a reference to the list it is given, not a copy, so changes to that list
 * appear only after a notify call or a new adapter.
 */
package gambit.bikephotoeditor.photoeditor.gambit_splash;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.AppViewHolder> {
    View inflatedView;
    Context context;
    ArrayList<MoreAppItem> apps;
    private LayoutInflater inflater;
    private ProgressDialog progressDialog;

    /**
     * Needs an activity rather than an application context, because the ProgressDialog built here
     * is tied to a window.
     */
    public MoreAppsAdapter(FragmentActivity context, ArrayList<MoreAppItem> apps) {
        this.context = context;
        this.apps = apps;
        inflater = LayoutInflater.from(context);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Signing..");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }


    /**
     * Uses the position as the id, so an item's id changes whenever items shift in the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        holder.titleView.setText(this.apps.get(position).getName());
        Glide.with(this.context).load(this.apps.get(position).getImageUrl()).apply(new RequestOptions().placeholder(2131558415)).into(holder.iconView);
        // A fresh listener is created on every bind, so a recycled cell always carries its current
        // position rather than an old one.
        holder.container.setOnClickListener(new MoreAppClickListener(this, position));
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The field always holds only the most recently inflated cell, not the cell of any
        // particular position.
        this.inflatedView = this.inflater.inflate(2131427368, parent, false);
        return new AppViewHolder(this.inflatedView);
    }

    class AppViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView titleView;
        FrameLayout container;

        public AppViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(2131230973);
            // Selecting the title is what starts a marquee scroll of a long name, if the layout
            // enables one.
            this.titleView.setSelected(true);
            this.iconView = view.findViewById(2131230971);
            this.container = view.findViewById(2131230972);
        }
    }
}
