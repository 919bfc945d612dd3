package gambit.bikephotoeditor.photoeditor.gambit_splash;

/**
 * Posted from {@link SplashAdListener#onAdFailedToLoad(int)}; proceeds only if the
 * splash activity is still waiting for the ad.
 */
class AdCheckRunnable implements Runnable {
    final SplashAdListener owner;

    AdCheckRunnable(SplashAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // SplashExitRunnable clears this flag, so this does nothing once that runnable has run.
        if (owner.activity.interstitialReady) {
            owner.activity.proceedToLetsGo();
        }
    }
}
