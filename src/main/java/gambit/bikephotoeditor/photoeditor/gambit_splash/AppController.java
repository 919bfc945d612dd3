/*
 * Holds the process-wide Application instance and one lazily created Volley request queue that
 * screens share to send HTTP requests. Requests get a tag before they are added. getInstance
 * returns null until onCreate has run.
 */
package gambit.bikephotoeditor.photoeditor.gambit_splash;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AppController extends Application {

    public static final String TAG = AppController.class
            .getSimpleName();
    public static String BASE_URL = "http://203.0.113.10/";
    private static AppController instance;
    private RequestQueue requestQueue;

    public static synchronized AppController getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // An empty or null tag falls back to the class's simple name, so every queued request
        // carries a tag.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppController.instance = this;
    }

}
