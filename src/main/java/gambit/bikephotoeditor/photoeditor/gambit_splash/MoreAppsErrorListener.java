/*
 * Volley error handler for the more-apps request. It writes the error message to VolleyLog's debug
 * output under an empty tag and leaves the list and the screen unchanged.
 */
package gambit.bikephotoeditor.photoeditor.gambit_splash;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

class MoreAppsErrorListener implements Response.ErrorListener {
    final LetsGoActivity activity;

    MoreAppsErrorListener(LetsGoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String TAG = "";
        VolleyLog.d(TAG, "Error: " + error.getMessage());
    }
}
