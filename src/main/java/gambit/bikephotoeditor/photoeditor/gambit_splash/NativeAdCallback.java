package gambit.bikephotoeditor.photoeditor.gambit_splash;

class NativeAdCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final NativeAdInflater parent;

    NativeAdCallback(NativeAdInflater inflater) {
        this.parent = inflater;
    }

    /**
     * Overrides onVideoEnd() only to call the superclass, so behaviour matches the base class.
     */
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
