package gambit.bikephotoeditor.photoeditor.gambit_MyTouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with the finger. Raw screen coordinates are used, since the view's own
 * coordinates shift as it moves.
 */
public class TouchMoveListener implements View.OnTouchListener {
    private float offsetX;
    private float offsetY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.offsetX = view.getTranslationX() - event.getRawX();
                this.offsetY = view.getTranslationY() - event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                view.setTranslationX(event.getRawX() + this.offsetX);
                view.setTranslationY(event.getRawY() + this.offsetY);
                return true;
            default:
                return false;
        }
    }
}
