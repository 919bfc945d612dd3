package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import com.google.android.gms.ads.VideoController;

/**
 * Forwards a() to the base class without adding any handling.
 */
class NativeVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final MyCreationNativeAdListener parent;

    @Override
    public void a() {
        super.a();
    }

    NativeVideoCallback(MyCreationNativeAdListener adListener) {
        this.parent = adListener;
    }
}
