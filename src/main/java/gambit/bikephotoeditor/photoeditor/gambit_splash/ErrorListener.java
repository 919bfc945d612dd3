package gambit.bikephotoeditor.photoeditor.gambit_splash;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

/**
 * The install report failed: passed to VolleyLog only, the splash goes on.
 */
class ErrorListener implements Response.ErrorListener {
    final SplashActivity activity;

    ErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.d("Error: %s", error.getMessage());
    }
}
