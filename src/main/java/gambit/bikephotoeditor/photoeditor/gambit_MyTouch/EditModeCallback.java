package gambit.bikephotoeditor.photoeditor.gambit_MyTouch;

/**
 * Takes whatever is being edited out of edit mode.
 */
public interface EditModeCallback {
    void resetEditMode();
}
