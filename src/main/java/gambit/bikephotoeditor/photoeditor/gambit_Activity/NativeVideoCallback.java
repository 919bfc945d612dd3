package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import com.google.android.gms.ads.VideoController;

/**
 * Forwards onVideoEnd() to the base class without adding any handling.
 */
class NativeVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final MyCreationNativeAdListener parent;

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }

    NativeVideoCallback(MyCreationNativeAdListener adListener) {
        this.parent = adListener;
    }
}
