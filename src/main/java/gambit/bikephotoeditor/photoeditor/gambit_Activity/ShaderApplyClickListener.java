package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.graphics.Point;
import android.view.View;

import editorview.GradientShaderFactory;

/**
 * Applies one of three gradient shaders, picked at random, to the text view's paint. The shader is
 * sized to the view.
 */
class ShaderApplyClickListener implements View.OnClickListener {
    final Photoeditor_ImageEditActivity.TextEditDialog holder;

    @Override
    public void onClick(View view) {
        Photoeditor_ImageEditActivity activity = this.holder.owner;
        // Width and height are read before setText below, so the shader matches the view's current
        // layout. A view not yet laid out gives 0 by 0.
        activity.selectedPosition = activity.textView.getWidth();
        activity.selectedOption = activity.textView.getHeight();
        activity.editorComponent = new GradientShaderFactory(activity, new Point(activity.selectedPosition, activity.selectedOption));
        // Pick one of three gradient shaders at random.
        int nextInt = activity.random.nextInt(3);
        // nextInt(3) yields 0, 1 or 2, so the else branch covers 2.
        if (nextInt == 0) {
            activity.textureShader = activity.editorComponent.rainbowGradient();
        } else if (nextInt == 1) {
            activity.textureShader = activity.editorComponent.sunsetGradient();
        } else {
            activity.textureShader = activity.editorComponent.oceanGradient();
        }
        activity.textView.setText(activity.overlayText);
        activity.textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // This replaces any earlier shader on the paint. The mask filter is left as it was.
        activity.textView.getPaint().setShader(activity.textureShader);
    }

    ShaderApplyClickListener(Photoeditor_ImageEditActivity.TextEditDialog holder) {
        this.holder = holder;
    }
}
