package Ob;

/**
 * State of the photo being edited: the height the erase screen fits it to and the pending steps.
 */
public class EditorState {
    public static int imageHeight;
    public static boolean pendingCrop;
    public static boolean pendingErase;
}
