package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Lays out an element chain as an empty box. */
public final class Layouts {
    private Layouts() {
    }

    public static void render(Combinable chain, Composer composer, int changed) {
        BoxKt.Box(Modifier.Companion, composer, changed & 0xE);
    }
}
