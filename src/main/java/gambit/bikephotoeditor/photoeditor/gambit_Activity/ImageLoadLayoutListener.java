/*
 * Waits for the first global layout of the eraser root, records its measured height, loads
 * profile.png into sourceBitmap and then calls computeSizes. The file comes from the directory
 * named by the "cropfile" intent extra, or else from the app-private "imageDir" directory.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.view.ViewTreeObserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

class ImageLoadLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Photoeditor_EraseActivity activity;

    ImageLoadLayoutListener(Photoeditor_EraseActivity eraseActivity)
    {
        this.activity = eraseActivity;
    }

    @Override
    public void onGlobalLayout()
    {
        // Below Jelly Bean nothing happens and the listener stays registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            // The listener is removed first so the work runs on one layout pass only, even though
            // layout passes repeat.
            this.activity.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // Read here because measured sizes are only set after layout; heightCache is the
            // container height that EditorLayoutRunnable fits the image into.
            this.activity.heightCache = this.activity.rootLayout.getMeasuredHeight();
            Log.e("TAG", "relative height view tree:==>" + this.activity.heightCache);
            Log.e("TAG", "isAlive baaar");
            if (this.activity.getIntent().hasExtra("cropfile"))
            {
                // Try-with-resources closes the stream; on IOException the trace is printed and
                // computeSizes is still called.
                try (FileInputStream in = new FileInputStream(new File(this.activity.getIntent().getStringExtra("cropfile"), "profile.png")))
                {
                    this.activity.sourceBitmap = BitmapFactory.decodeStream(in);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
                Log.e("TAG", "bitmap height:===>" + this.activity.sourceBitmap.getHeight());
                Log.e("TAG", "bitmap width:===>" + this.activity.sourceBitmap.getWidth());
                this.activity.computeSizes();
            }
            else
            {
                try (FileInputStream in = new FileInputStream(new File(new ContextWrapper(this.activity.getApplicationContext()).getDir("imageDir", Context.MODE_PRIVATE), "profile.png")))
                {
                    this.activity.sourceBitmap = BitmapFactory.decodeStream(in);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
                this.activity.computeSizes();
            }
        }
    }
}
