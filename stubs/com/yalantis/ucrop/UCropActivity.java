// Stand-in for uCrop's crop screen (com.yalantis.ucrop.UCropActivity): scales and re-encodes only.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the source image scaled down to the largest result size, aspect ratio kept; DONE writes
 * it to the output file URI in the chosen format and returns RESULT_OK, any failure returns
 * {@link UCrop#RESULT_ERROR} with the error. Back cancels.
 */
public class UCropActivity extends Activity implements View.OnClickListener {
    private Bitmap result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int toolbarColor = intent.getIntExtra(UCrop.Options.TOOLBAR_COLOR, Color.DKGRAY);
        getWindow().setStatusBarColor(intent.getIntExtra(UCrop.Options.STATUS_BAR_COLOR, toolbarColor));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout toolbar = new LinearLayout(this);
        toolbar.setBackgroundColor(toolbarColor);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText("Crop");
        title.setTextColor(Color.WHITE);
        title.setPadding(24, 24, 24, 24);
        toolbar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        TextView done = new TextView(this);
        done.setText("DONE");
        done.setTextColor(intent.getIntExtra(UCrop.Options.WIDGET_COLOR, toolbarColor));
        done.setBackgroundColor(Color.WHITE);
        done.setPadding(24, 12, 24, 12);
        done.setOnClickListener(this);
        toolbar.addView(done);
        root.addView(toolbar);
        ImageView preview = new ImageView(this);
        root.addView(preview, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);

        try {
            // The whole image is kept. uCrop lets the user move, zoom and rotate a crop frame, but
            // this screen only scales the image down to the largest result size.
            this.result = scaledSource(intent.getParcelableExtra(UCrop.SOURCE),
                    intent.getIntExtra(UCrop.MAX_WIDTH, 0), intent.getIntExtra(UCrop.MAX_HEIGHT, 0));
            preview.setImageBitmap(this.result);
        } catch (Exception e) {
            finishWithError(e);
        }
    }

    /**
     * Decodes the source and scales it down so that it fits maxWidth x maxHeight (0 = no limit).
     */
    private Bitmap scaledSource(Uri source, int maxWidth, int maxHeight) throws IOException {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + source);
        }
        float scale = 1f;
        if (maxWidth > 0) {
            scale = Math.min(scale, (float) maxWidth / bitmap.getWidth());
        }
        if (maxHeight > 0) {
            scale = Math.min(scale, (float) maxHeight / bitmap.getHeight());
        }
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    @Override
    public void onClick(View view) {
        Uri output = getIntent().getParcelableExtra(UCrop.OUTPUT);
        String format = getIntent().getStringExtra(UCrop.Options.FORMAT);
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            if (!this.result.compress(Bitmap.CompressFormat.valueOf(format == null ? "JPEG" : format), 90, out)) {
                throw new IOException("Cannot write " + output);
            }
        } catch (Exception e) {
            finishWithError(e);
            return;
        }
        // Only the output URI comes back. uCrop's result also carries the crop's aspect ratio,
        // offsets and the result's width and height.
        setResult(RESULT_OK, new Intent().putExtra(UCrop.OUTPUT, output));
        finish();
    }

    private void finishWithError(Exception e) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.ERROR, e));
        finish();
    }
}
