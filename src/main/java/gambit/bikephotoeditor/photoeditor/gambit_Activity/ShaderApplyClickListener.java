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
        Photoeditor_ImageEditActivity activity2 = this.holder.owner;
        activity2.selectedOption = activity2.textView.getHeight();
        Photoeditor_ImageEditActivity.TextEditDialog textEditDialog = this.holder;
        Photoeditor_ImageEditActivity activity3 = textEditDialog.owner;
        activity3.editorComponent = new GradientShaderFactory(textEditDialog.owner, new Point(activity3.selectedPosition, this.holder.owner.selectedOption));
        // Pick one of three gradient shaders at random.
        int nextInt = this.holder.owner.random.nextInt(3);
        // nextInt(3) yields 0, 1 or 2, so the else branch covers 2.
        if (nextInt == 0) {
            Photoeditor_ImageEditActivity activity4 = this.holder.owner;
            activity4.textureShader = activity4.editorComponent.rainbowGradient();
        } else if (nextInt == 1) {
            Photoeditor_ImageEditActivity activity5 = this.holder.owner;
            activity5.textureShader = activity5.editorComponent.sunsetGradient();
        } else {
            Photoeditor_ImageEditActivity activity6 = this.holder.owner;
            activity6.textureShader = activity6.editorComponent.oceanGradient();
        }
        Photoeditor_ImageEditActivity activity7 = this.holder.owner;
        activity7.textView.setText(activity7.overlayText);
        this.holder.owner.textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // This replaces any earlier shader on the paint. The mask filter is left as it was.
        this.holder.owner.textView.getPaint().setShader(this.holder.owner.textureShader);
    }

    ShaderApplyClickListener(Photoeditor_ImageEditActivity.TextEditDialog holder2) {
        this.holder = holder2;
    }
}
