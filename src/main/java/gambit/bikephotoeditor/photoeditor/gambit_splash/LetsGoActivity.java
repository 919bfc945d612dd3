/*
 * Runs a full-screen activity that asks for storage permissions when they are missing. When ads
 * are enabled, it also fetches an app list from the server through the shared Volley queue, and
 * separate listener classes take the response and the error. A tap on the image is handled by an
 * OpenMainListener. The first back press only sets backPressedOnce, shows a toast and posts a
 * ResetFlagRunnable to run two seconds later. Only a press made while the flag is still set leaves
 * the screen.
 */
package gambit.bikephotoeditor.photoeditor.gambit_splash;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import gambit.bikephotoeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Screen with a list of apps requested from the server, an image that opens
 * the editor and the runtime request for storage permissions.
 *
 * @see MoreAppsResponseListener
 * @see AppCompatActivity
 * @see RecyclerView
 */
public class LetsGoActivity extends AppCompatActivity {
    public String requestTag = "string_req";
    RecyclerView recyclerView;
    List<String> pendingItems = new ArrayList<>();
    MoreAppsAdapter listAdapter;
    List<String> items;
    GridLayoutManager gridLayoutManager;
    public ArrayList<MoreAppItem> photoList = new ArrayList<>();
    private ImageView clickImage;
    boolean backPressedOnce;

    private void fetchData() {
        // The parts are joined with no separator added, so the configured path and script name
        // must carry their own slashes.
        String showMoreAppsUrl = AppController.BASE_URL + AppConfig.myAppsPath + AppConfig.moreAppsScript;
        StringRequest strReq = new StringRequest(Request.Method.GET,
                showMoreAppsUrl, new MoreAppsResponseListener(this), new MoreAppsErrorListener(this));

        // The tag lets the queue's cancelAll(tag) pick out the requests from this screen.
        AppController.getInstance().addToRequestQueue(strReq, requestTag);
    }

    /**
     * Asks for the storage read and write permissions.
     */
    private void requestPermissions() {
        // Both permissions are asked for together, even if one is already granted. Request code 1
        // identifies this request in the permission result callback.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE},
                1);
    }

    /**
     * Leaves the activity only when back is pressed a second time
     * before the flag is reset.
     */
    @Override
    public void onBackPressed() {

        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }

        backPressedOnce = true;
        Toast.makeText(this, "click back again to exit", Toast.LENGTH_SHORT).show();

        // The 2000 ms delay is the window in which a second press exits. The Handler is bound to
        // the looper of the thread calling onBackPressed.
        new Handler().postDelayed(new ResetFlagRunnable(this), 2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_lets_go);
        // Names are split on commas with no trimming, so "a, b" gives "a" and " b". Arrays.asList
        // returns a fixed-size list backed by the array.
        String[] pendingAppNames=AppConfig.pendingAppName.split(",");
        items = Arrays.asList(pendingAppNames);

        recyclerView = findViewById(R.id.recyclerViewMain);
        recyclerView.setFocusable(false);
        // Three columns, laid out vertically and not reversed.
        gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);

        clickImage = findViewById(R.id.myappsImage);
        clickImage.setOnClickListener(new OpenMainListener(this));
        // The user's answer is not awaited, so the fetch below starts whether or not permission is
        // granted.
        if (!hasPermissions()) {
            requestPermissions();
        }
        if (AppConfig.adsEnabled) {
            fetchData();
        }
    }

    /**
     * Whether both storage read and write permissions are granted.
     */
    public boolean hasPermissions() {
        // Both permissions must be granted. With only one granted, this returns false and onCreate
        // asks for both again.
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
