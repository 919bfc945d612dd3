/*
 * Click handler for the text edit dialog that fills the owner activity's text with a gradient. It
 * measures the text view, builds a GradientShaderFactory for that size, stores one of three
 * gradients in textureShader and sets it on the text paint.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.graphics.Point;
import android.view.View;

import editorview.GradientShaderFactory;

class ShaderApplyClickListener implements View.OnClickListener {
    final Photoeditor_ImageEditActivity.TextEditDialog holder;

    @Override
    public void onClick(View view) {
        Photoeditor_ImageEditActivity activity = this.holder.owner;
        // The size is read at click time, so the text view must already be laid out; before
        // layout, both values are 0.
        activity.textWidth = activity.textView.getWidth();
        activity.textHeight = activity.textView.getHeight();
        activity.shaderFactory = new GradientShaderFactory(activity, new Point(activity.textWidth, activity.textHeight));
        // Pick one of three gradient shaders at random.
        int choice = activity.random.nextInt(3);
        // nextInt(3) yields 0, 1 or 2, and 2 falls to the else branch, so each gradient is picked
        // about one time in three.
        if (choice == 0) {
            activity.textureShader = activity.shaderFactory.rainbowGradient();
        } else if (choice == 1) {
            activity.textureShader = activity.shaderFactory.sunsetGradient();
        } else {
            activity.textureShader = activity.shaderFactory.oceanGradient();
        }
        activity.textView.setText(activity.overlayText);
        activity.textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // This replaces any shader already on the paint; ColorPickListener clears it again when a
        // flat color is picked.
        activity.textView.getPaint().setShader(activity.textureShader);
    }

    ShaderApplyClickListener(Photoeditor_ImageEditActivity.TextEditDialog holder) {
        this.holder = holder;
    }
}
