package gambit.bikephotoeditor.photoeditor.gambit_splash;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the link of the app at the position bound in {@link MoreAppsAdapter}.
 */
class MoreAppClickListener implements View.OnClickListener {
    final MoreAppsAdapter adapter;
    final int position;

    MoreAppClickListener(MoreAppsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Uri link = Uri.parse(adapter.apps.get(position).getLink());
        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, link));
    }
}
