package gambit.bikephotoeditor.photoeditor.gambit_MyTouch;

/**
 * The photo's touch listener: a drag moves the image, as with {@link TouchMoveListener}.
 */
public class ImageTouchListener extends TouchMoveListener {
}
