package gambit.bikephotoeditor.photoeditor.gambit_splash;

import android.app.Application;
import android.text.TextUtils;

public class AppController extends Application {

    public static final String TAG = AppController.class
            .getSimpleName();
    public static String BASE_URL = "http://203.0.113.10/";
    private static AppController instance;
    private Y.q_2 requestQueue;

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized AppController getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(Y.p_2<T> req, String tag) {
        // A null or empty tag falls back to TAG, so every queued request carries some tag.
        req.b(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().a(req);
    }

    /**
     * Built once from the application context on first call, then reused.
     */
    public Y.q_2 getRequestQueue() {
        if (requestQueue == null)
            requestQueue = Z.n_2.a(getApplicationContext());
        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppController.instance = this;
    }

}
