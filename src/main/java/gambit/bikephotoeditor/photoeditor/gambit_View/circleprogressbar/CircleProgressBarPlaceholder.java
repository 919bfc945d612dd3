package gambit.bikephotoeditor.photoeditor.gambit_View.circleprogressbar;

/**
 * Holds no state or behaviour, and being package-private it is visible only inside this package.
 */
class CircleProgressBarPlaceholder {
}
