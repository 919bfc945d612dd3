package gambit.bikephotoeditor.photoeditor.gambit_Activity;

/**
 * Runs the save once the "Please wait..." dialog has been up for a moment.
 */
class SaveRunnable implements Runnable {
    final Photoeditor_ImageEditActivity activity;

    SaveRunnable(Photoeditor_ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.saveEditedImage();
    }
}
