// Stand-in for EasyImage (com.github.jkwiecien:EasyImage), which no reachable registry serves.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/**
 * Opens the system image picker and copies the picked image into the app's cache.
 */
public class EasyImage {
    static final int REQUEST_PICK_PICTURE = 3472;
    private static final String PREFS = "easyimage";

    /**
     * Only GALLERY exists here, while EasyImage also offers camera and document sources.
     */
    public enum ImageSource {
        GALLERY
    }

    /**
     * The type is kept until the result arrives and then handed back to the callback.
     */
    public static void openGallery(Activity activity, int type) {
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt("type", type).apply();
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setType("image/*");
        activity.startActivityForResult(pick, REQUEST_PICK_PICTURE);
    }

    /**
     * Ignores results of other requests.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                            DefaultCallback callbacks) {
        if (requestCode != REQUEST_PICK_PICTURE) {
            return;
        }
        int type = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("type", 0);
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(ImageSource.GALLERY, type);
            return;
        }
        try {
            if (data == null || data.getData() == null) {
                throw new IOException("No image was picked");
            }
            File file = copyToCache(activity, data.getData());
            // Always exactly one file here. EasyImage can hand back several when multiple picking
            // in the gallery is turned on in its configuration.
            callbacks.onImagesPicked(Collections.singletonList(file), ImageSource.GALLERY, type);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, ImageSource.GALLERY, type);
        }
    }

    private static File copyToCache(Activity activity, Uri uri) throws IOException {
        File file = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
