/*
 * Parses the more-apps JSON reply, rebuilds the shared AppConfig.moreApps list, and puts a fresh
 * adapter on LetsGoActivity's grid. The id of every entry is appended to the activity's
 * pendingItems. Only entries whose id is already in the activity's items become MoreAppItem
 * objects, and an entry whose link points to this app's own package is kept out of the shared
 * list. Any parse error is caught and printed, and processing stops at that entry.
 */
package gambit.bikephotoeditor.photoeditor.gambit_splash;

import android.net.Uri;

import com.android.volley.Response;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

class MoreAppsResponseListener implements Response.Listener<String> {
    final LetsGoActivity activity;

    MoreAppsResponseListener(LetsGoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        if (response != null) {
            try {
                JSONObject jsonobject = new JSONObject(response);
                JSONArray jsonArray = jsonobject.getJSONArray("moreapp");
                // Cleared before the loop, so a new response replaces the old list rather than
                // adding to it. If parsing fails midway, the list holds only the entries added
                // before the failure.
                AppConfig.moreApps.clear();

                for (int i = 0; i < jsonArray.length(); ++i) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // getString throws for a missing key, and the catch below turns that into an
                    // early stop.
                    String id = jsonObject.getString("id");
                    String appname = jsonObject.getString("appname");
                    String appimage = jsonObject.getString("appimage");
                    String applink = jsonObject.getString("applink");
                    // Recorded for every entry in the reply, whether or not the entry is shown.
                    this.activity.pendingItems.add(id);
                    // The activity's items list decides which ids are shown; an id not in it is
                    // skipped, but it stays in pendingItems.
                    if (this.activity.items.contains(id)) {
                        MoreAppItem item = new MoreAppItem();
                        item.setId(id);
                        item.setName(appname);
                        item.setImageUrl(appimage);
                        item.setLink(applink);
                        this.activity.photoList.add(item);
                        // The link's id parameter names the app; this app's own entry is dropped.
                        if (this.activity.getPackageName().equalsIgnoreCase(Uri.parse(applink).getQueryParameter("id"))) {
                            this.activity.photoList.remove(item);
                        } else {
                            AppConfig.moreApps.add(item);
                        }
                    }
                    // Shuffled so the grid order can differ between loads.
                    Collections.shuffle(AppConfig.moreApps);
                    // Each pass builds a new adapter over the shared list, so the grid on screen
                    // shows the entries processed so far.
                    this.activity.listAdapter = new MoreAppsAdapter(this.activity, AppConfig.moreApps);
                    this.activity.recyclerView.setLayoutManager(this.activity.gridLayoutManager);
                    this.activity.recyclerView.setAdapter(this.activity.listAdapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
