package gambit.bikephotoeditor.photoeditor.gambit_splash;

class NativeAdCallback extends com.google.android.gms.ads.t_2.a_2 {
    final NativeAdInflater parent;

    NativeAdCallback(NativeAdInflater inflater) {
        this.parent = inflater;
    }

    /**
     * Overrides a() only to call the superclass, so behaviour matches the base class.
     */
    @Override
    public void a() {
        super.a();
    }
}
