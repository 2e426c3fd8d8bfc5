package unnamed;

import androidx.compose.ui.graphics.Color;

/** Compose's Color companion: the packed unspecified colour; flags is its stability mark (0). */
final class ColorDefaults {
    static final int flags = 0;
    static final long unspecified = W70Kt.getG(Color.Companion);
}
