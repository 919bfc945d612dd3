/*
 * Scales the loaded bitmap to fit the screen width and the cached container height. It then builds
 * a centred EraseView over the whole container, starts it in color-erase mode with circle space
 * 20, and sets up the seek bars last.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import gambit.bikephotoeditor.photoeditor.gambit_View.EraseView;

class EditorLayoutRunnable implements Runnable {
    final Photoeditor_EraseActivity activity;

    EditorLayoutRunnable(Photoeditor_EraseActivity eraseActivity) {
        this.activity = eraseActivity;
    }

    @Override
    public void run() {
        activity.widthCache = activity.getResources().getDisplayMetrics().widthPixels;
        activity.viewHeight = activity.heightCache;

        // Height of the bitmap when scaled to the screen width, capped to the container height
        int bitmapHeight = Ob.ScreenUtils.getScreenWidth() * activity.sourceBitmap.getHeight()/ activity.sourceBitmap.getWidth();

        // Example: screen 1080 wide, bitmap 800x1200, container 1500 high: 1080*1200/800 = 1620
        // exceeds 1500, so the height is capped to 1500.
        if (bitmapHeight <= activity.heightCache)
        {
            Ob.EditorState.imageHeight = bitmapHeight;
        }
        else
        {
            Ob.EditorState.imageHeight = activity.heightCache;
        }
        // The width follows from the chosen height to keep the aspect ratio, rounded up:
        // 1500*800/1200 gives exactly 1000.
        activity.scaledWidth = (int) Math.ceil(((float)Ob.EditorState.imageHeight * activity.sourceBitmap.getWidth()) / activity.sourceBitmap.getHeight());
        // Unfiltered scaling; the resized copy replaces sourceBitmap.
        activity.sourceBitmap = Bitmap.createScaledBitmap(activity.sourceBitmap, activity.scaledWidth, Ob.EditorState.imageHeight, false);

        activity.eraseView = new EraseView(activity, activity.sourceBitmap, activity.scaledWidth, Ob.EditorState.imageHeight, activity.widthCache, activity.viewHeight);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(activity.widthCache, activity.viewHeight);
        // Centred when its size differs from the container.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        activity.eraseView.setLayoutParams(layoutParams);
        activity.rootLayout.addView(activity.eraseView);
        activity.eraseView.setMode(EraseView.MODE_COLOR_ERASE);
        activity.eraseView.setCircleSpace(20);
        // Every seek listener dereferences eraseView, so the view is created before initSeekBars
        // runs.
        activity.initSeekBars();
    }
}
