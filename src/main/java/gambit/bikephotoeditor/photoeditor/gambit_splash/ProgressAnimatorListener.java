/*
 * Copies each value of the splash animator into the activity's progress field, then onto the
 * progress bar, so both hold the same number after every frame.
 */
package gambit.bikephotoeditor.photoeditor.gambit_splash;

import android.animation.ValueAnimator;

/**
 * Shows each animated value, 0 to 100, on the splash progress ring.
 */
class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final SplashActivity activity;

    ProgressAnimatorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.progress = (Integer) animation.getAnimatedValue();
        activity.progressBar.setProgress(activity.progress);
    }
}
