/*
 * EasyImage callback created in MainActivity.onActivityResult. Picked files go to startCrop, which
 * crops only the first file; picker errors are printed as a stack trace, and a cancel does
 * nothing.
 */
package gambit.bikephotoeditor.photoeditor.gambit_splash;

import java.io.File;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

class PhotoPickerCallback extends DefaultCallback {
    final MainActivity activity;

    PhotoPickerCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
        e.printStackTrace();
    }

    @Override
    public void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type) {
        this.activity.startCrop(imageFiles);
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
