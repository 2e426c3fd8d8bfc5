/*
 * Gives Java callers the theme's Shape for a material3 shape token, reading it through
 * ShapesKt.getValue with the caller's Composer; it holds no state.
 */
package unnamed;

import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

/** Shapes of the theme (MaterialTheme.shapes) by material3 token. */
public final class SurfaceStyles {
    private SurfaceStyles() {
    }

    public static Shape remember(ShapeKeyTokens token, Composer composer) {
        return ShapesKt.getValue(token, composer, 6);
    }
}
