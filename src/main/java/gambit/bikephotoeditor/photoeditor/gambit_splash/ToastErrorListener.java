package gambit.bikephotoeditor.photoeditor.gambit_splash;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Settings request failed: shows the error and moves on with the default settings.
 */
class ToastErrorListener implements Response.ErrorListener {
    final SplashActivity activity;

    ToastErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
        activity.proceedToLetsGo();
    }
}
