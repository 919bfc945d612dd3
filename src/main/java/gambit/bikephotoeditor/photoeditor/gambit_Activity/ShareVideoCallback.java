package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import com.google.android.gms.ads.VideoController;

/**
 * Forwards a() to the base class without adding any handling.
 */
class ShareVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final ShareNativeAdListener parent;

    @Override
    public void a() {
        super.a();
    }

    ShareVideoCallback(ShareNativeAdListener shareNativeAdListener) {
        this.parent = shareNativeAdListener;
    }
}
