package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import android.annotation.SuppressLint;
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
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        Photoeditor_ImageEditActivity activity = this.holder.activity;
        // Width and height are read before setText below, so the shader matches the view's current
        // layout. A view not yet laid out gives 0 by 0.
        activity.selectedIndex = activity.textView.getWidth();
        Photoeditor_ImageEditActivity activity2 = this.holder.activity;
        activity2.stickerCount = activity2.textView.getHeight();
        Photoeditor_ImageEditActivity.TextEditDialog textEditDialog = this.holder;
        Photoeditor_ImageEditActivity activity3 = textEditDialog.activity;
        activity3.activeTextView = new GradientShaderFactory(textEditDialog.owner, new Point(activity3.selectedIndex, this.holder.activity.stickerCount));
        // Pick one of three gradient shaders at random.
        int nextInt = this.holder.activity.random.nextInt(3);
        // nextInt(3) yields 0, 1 or 2, so the else branch covers 2.
        if (nextInt == 0) {
            Photoeditor_ImageEditActivity activity4 = this.holder.activity;
            activity4.textureShader = activity4.activeTextView.c();
        } else if (nextInt == 1) {
            Photoeditor_ImageEditActivity activity5 = this.holder.activity;
            activity5.textureShader = activity5.activeTextView.d();
        } else {
            Photoeditor_ImageEditActivity activity6 = this.holder.activity;
            activity6.textureShader = activity6.activeTextView.f();
        }
        Photoeditor_ImageEditActivity activity7 = this.holder.activity;
        activity7.textView.setText(activity7.overlayText);
        this.holder.activity.textView.setLayerType(1, null);
        // This replaces any earlier shader on the paint. The mask filter is left as it was.
        this.holder.activity.textView.getPaint().setShader(this.holder.activity.textureShader);
    }

    ShaderApplyClickListener(Photoeditor_ImageEditActivity.TextEditDialog holder2) {
        this.holder = holder2;
    }
}
