/*
 * Opens the gallery through EasyImage with type 0. The result comes back through
 * MainActivity.onActivityResult, which routes it to PhotoPickerCallback.
 */
package gambit.bikephotoeditor.photoeditor.gambit_splash;

import android.view.View;

import pl.aprilapps.easyphotopicker.EasyImage;

class PickPhotoClickListener implements View.OnClickListener {
    final MainActivity activity;

    PickPhotoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EasyImage.openGallery(activity, 0);
    }
}
