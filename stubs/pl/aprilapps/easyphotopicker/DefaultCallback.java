// Stand-in for EasyImage's DefaultCallback (com.github.jkwiecien:EasyImage), which no reachable registry serves.
package pl.aprilapps.easyphotopicker;

import java.io.File;
import java.util.List;

/**
 * Receives what {@link EasyImage#handleActivityResult} makes of a pick.
 */
public abstract class DefaultCallback {
    public abstract void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type);

    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
