/*
 * Reads the tapped texture image from the assets and passes the decoded bitmap to the dialog's
 * applyTextureShader.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Fills the dialog's text with the tapped texture from the assets, tiled.
 */
class TextTextureItemClickListener implements AdapterView.OnItemClickListener {
    final Photoeditor_ImageEditActivity.TextEditDialog holder;

    TextTextureItemClickListener(Photoeditor_ImageEditActivity.TextEditDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes textureAssetPaths. Try-with-resources closes the asset stream even
        // if decoding fails.
        try (InputStream in = this.holder.owner.getAssets().open(this.holder.owner.textureAssetPaths.get(position))) {
            this.holder.applyTextureShader(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // If the asset cannot be opened, the error is only printed and the text keeps its
            // current look.
            e.printStackTrace();
        }
    }
}
