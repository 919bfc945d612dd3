/*
 * Wraps the activity's performCrop in a Runnable; run() just calls it.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

class FreeCropRunnable implements Runnable {
    final Photoeditor_FreeCropActivity activity;

    FreeCropRunnable(Photoeditor_FreeCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.performCrop();
    }
}
