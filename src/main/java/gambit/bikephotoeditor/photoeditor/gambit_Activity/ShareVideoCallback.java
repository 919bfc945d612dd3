package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import com.google.android.gms.ads.VideoController;

/**
 * Forwards onVideoEnd() to the base class without adding any handling.
 */
class ShareVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final ShareNativeAdListener parent;

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }

    ShareVideoCallback(ShareNativeAdListener shareNativeAdListener) {
        this.parent = shareNativeAdListener;
    }
}
