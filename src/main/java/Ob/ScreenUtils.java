package Ob;

import android.content.res.Resources;

/**
 * Screen measures that need no Context.
 */
public class ScreenUtils {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
