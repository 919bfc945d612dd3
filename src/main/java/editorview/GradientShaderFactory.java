package editorview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.SweepGradient;

/**
 * Makes gradient shaders sized to a view of the given width (x) and height (y).
 */
public class GradientShaderFactory {
    private final Point size;

    public GradientShaderFactory(Context context, Point size) {
        this.size = size;
    }

    /** The rainbow's hues from left to right. */
    public Shader rainbowGradient() {
        return new LinearGradient(0, 0, this.size.x, 0,
                new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA},
                null, Shader.TileMode.MIRROR);
    }

    /** Gold at the top to deep red at the bottom. */
    public Shader sunsetGradient() {
        return new LinearGradient(0, 0, 0, this.size.y, 0xFFFFD54F, 0xFFC62828, Shader.TileMode.CLAMP);
    }

    /** Blue, cyan and violet swept around the centre. */
    public Shader oceanGradient() {
        return new SweepGradient(this.size.x / 2f, this.size.y / 2f,
                new int[]{0xFF1565C0, 0xFF00BCD4, 0xFF7B1FA2, 0xFF1565C0}, null);
    }
}
