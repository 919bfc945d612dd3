/*
 * Builds a Volley string request whose body parameters carry the owning activity's package name
 * under one key. The activity is kept so getParams can read it when Volley builds the body.
 */
package gambit.bikephotoeditor.photoeditor.gambit_splash;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * A {@link StringRequest} request that sends the application's package name
 * as the "app_packagename" parameter.
 */
class PackageNameRequest extends StringRequest {
    final SplashActivity activity;

    PackageNameRequest(SplashActivity activity, int method, String url, Response.Listener<String> response, Response.ErrorListener error) {
        super(method, url, response, error);
        this.activity = activity;
    }

    /**
     * Volley reads these parameters only for methods that send a body, such as POST.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("app_packagename", activity.getPackageName());
        return params;
    }
}
