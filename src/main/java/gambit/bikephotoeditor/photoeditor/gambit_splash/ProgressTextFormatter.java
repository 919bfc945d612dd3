package gambit.bikephotoeditor.photoeditor.gambit_splash;

import gambit.bikephotoeditor.photoeditor.gambit_View.circleprogressbar.CircleProgressBar;

/**
 * Text in the middle of the splash ring: the progress as a percentage, e.g. "42%".
 */
class ProgressTextFormatter implements CircleProgressBar.ProgressFormatter {
    final SplashActivity activity;

    ProgressTextFormatter(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence format(int progress, int max) {
        return (progress * 100 / max) + "%";
    }
}
