package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Logs ad events for the share screen.
 */
class ShareAdListener extends AdListener {
    final Photoeditor_ShareActivity activity;


    ShareAdListener(Photoeditor_ShareActivity photoeditorshareactivity) {
        super();
        this.activity = photoeditorshareactivity;
    }

    @Override
    public void H() {
        // Only H() and I() log anything. J() through M() just call super.
        super.H();
        Log.e("hiks", "native ad click : ");

    }

    @Override
    public void I() {
        super.I();
        Log.e("hiks", "native ad closed : ");
    }

    @Override
    public void J() {
        super.J();
    }

    @Override
    public void K() {
        super.K();
    }

    @Override
    public void L() {
        super.L();
    }

    @Override
    public void M() {
        super.M();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // super is not called here. The error code is only logged and nothing retries.
        Log.e("hiks", "Failed to load native ad: " + errorCode);
    }
}
