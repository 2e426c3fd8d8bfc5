/*
 * Two shortcuts onto LayerModifiers.layer with zero for every float and long argument and true for
 * the flag: withColor passes its Shape and final argument 1042431, withoutColor passes null and
 * 1044479.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public abstract class ModifierDefaults {
    public static final Modifier withColor(final Modifier withColor, Shape color) {
        return LayerModifiers.layer(withColor, 0.0f, 0.0f, 0.0f, 0.0f, 0L, color, true, 0L, 0L, 1042431);
    }

    public static final Modifier withoutColor(final Modifier withoutColor) {
        return LayerModifiers.layer(withoutColor, 0.0f, 0.0f, 0.0f, 0.0f, 0L, null, true, 0L, 0L, 1044479);
    }
}
