package gambit.bikephotoeditor.photoeditor.gambit_splash;

import com.android.volley.Response;

/**
 * Keeps the server's answer to the install report in {@link AppConfig#authToken}.
 */
class TokenListener implements Response.Listener<String> {
    final SplashActivity activity;

    TokenListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        AppConfig.authToken = response;
    }
}
