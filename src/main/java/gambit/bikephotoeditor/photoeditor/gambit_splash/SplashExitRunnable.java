package gambit.bikephotoeditor.photoeditor.gambit_splash;

/**
 * Delayed step run after the interstitial ad has loaded: moves the splash
 * activity on, clears its ready flag and calls the interstitial ad.
 */
class SplashExitRunnable implements Runnable {
    final SplashAdListener owner;

    SplashExitRunnable(SplashAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Navigation comes first, then the flag is cleared so that a pending AdCheckRunnable skips
        // its own navigation.
        owner.activity.navigateToLetsGo();
        owner.activity.interstitialReady = false;
        owner.activity.interstitialAd.show();
    }
}
