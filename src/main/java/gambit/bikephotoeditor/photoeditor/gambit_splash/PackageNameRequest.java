package gambit.bikephotoeditor.photoeditor.gambit_splash;

import java.util.HashMap;
import java.util.Map;

/**
 * A {@link Z.m_2} request that sends the application's package name
 * as the "app_packagename" parameter.
 */
class PackageNameRequest extends Z.m_2 {
    final SplashActivity activity;

    PackageNameRequest(SplashActivity activity, int method, String url, Y.r_2.b_2 response, Y.r_2.a_2 error) {
        super(method, url, response, error);
        this.activity = activity;
    }

    /**
     * Builds a new map on each call holding only the package name under "app_packagename".
     */
    @Override
    protected Map<String, String> j() {
        Map<String, String> params = new HashMap<>();
        params.put("app_packagename", activity.getPackageName());
        return params;
    }
}
