/*
 * Gallery screen that lists in a grid the images saved in the app's folder on external storage,
 * with a native ad in its own container. onCreate first requests the ad, then hands the static
 * imagePaths list to the adapter, clears it and refills it through loadImages. Only after that is
 * the adapter attached to the grid. Clicks on grid items and on the back button go to separate
 * listener classes, each given this activity.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import java.io.File;
import java.util.ArrayList;

import adapter.MyCreationAdapter;
import gambit.bikephotoeditor.photoeditor.R;
import gambit.bikephotoeditor.photoeditor.gambit_splash.AppConfig;

public class Photoeditor_MyCreation extends AppCompatActivity {
    RelativeLayout adContainer;
    /**
     * Static, so the list outlives this activity; onCreate clears it before each scan so a
     * reopened screen does not list the same files twice.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    MyCreationAdapter adapter;
    public static int pageIndex;
    private ImageView backButton;
    private GridView gridView;


    /**
     * Walks the listFiles array from its last entry to its first. listFiles gives null when the
     * path is missing or is not a folder, which prints the message below; an empty folder gives an
     * empty array and simply runs no loop.
     */
    private void loadImages(File fileDir) {
        File[] list = fileDir.listFiles();
        String path;
        if (list != null) {

            for (int i = list.length - 1; i >= 0; i--) {
                path = list[i].toString();
                File file = new File(path);
                Log.d(file.length() + "", file.length() + "");

                // Files of 1 KB or less are treated as broken images
                if (file.length() <= 1024) {
                    // Such a file is only logged, neither listed nor removed from disk: a
                    // 1024-byte file is skipped, while a 1025-byte .png is kept.
                    Log.e("Invalid Image", "Delete Image");
                }
               else if (file.toString().endsWith(".jpg") || file.toString().endsWith(".png") || file.toString().endsWith(".jpeg")) {
                    // The suffix test is case-sensitive, so a name ending in .JPG or .PNG is not
                    // listed.
                    imagePaths.add(path);
                }
                System.out.println(path);
            }
        } else {
            System.out.println("Empty Folder");
        }
    }

    /**
     * Sends one native ad request with default video options; the layout goes to the native ad
     * listener and load events go to a separate ad listener.
     */
    public void loadAd(final LinearLayout linearLayout) {

        AdLoader.Builder builder = new AdLoader.Builder(this, AppConfig.nativeAdId);
        builder.forUnifiedNativeAd(new MyCreationNativeAdListener(this,linearLayout));

        VideoOptions adOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder nativeAdOptions = new NativeAdOptions.Builder();
        nativeAdOptions.setVideoOptions(adOptions);
        builder.withNativeAdOptions(nativeAdOptions.build());


        builder.withAdListener(new MyCreationAdListener(this));
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }


    @Override
    public void onBackPressed() {
        // Closes this screen without setting a result.
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_mycreation);

        adContainer = findViewById(R.id.adContainer);

        LinearLayout linearLayout =  findViewById(R.id.native_ad_container);
        loadAd(linearLayout);

        gridView = findViewById(R.id.gv_folder);
        // The adapter is handed the same static list that is cleared and refilled just below,
        // before the grid uses it.
        adapter = new MyCreationAdapter(Photoeditor_MyCreation.this, imagePaths);
        imagePaths.clear();

        String path = Environment.getExternalStorageDirectory().getPath();
        String dir=getResources().getString(R.string.directory_name);

        // Scans the external storage root plus the folder name taken from the directory_name
        // string resource.
        loadImages(new File(path+"/"+dir+"/"));


        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new GalleryItemClickListener(this));
        backButton = findViewById(R.id.mycreation_btn_back_select_image);
        backButton.setOnClickListener(new BackClickListener(this));
    }


}
