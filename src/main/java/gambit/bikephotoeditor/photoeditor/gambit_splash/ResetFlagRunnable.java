/*
 * Sets LetsGoActivity's backPressedOnce flag back to false each time it runs; it holds no other
 * state.
 */
package gambit.bikephotoeditor.photoeditor.gambit_splash;

class ResetFlagRunnable implements Runnable {
    final LetsGoActivity activity;

    ResetFlagRunnable(LetsGoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.backPressedOnce = false;
    }
}
