/*
 * Exposes Compose UI's layout-direction composition local as a static field that Java code can
 * read.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

/** Compose UI's composition locals. */
public final class CompositionLocals {
    public static final ProvidableCompositionLocal LAYOUT_DIRECTION = CompositionLocalsKt.getLocalLayoutDirection();

    /**
     * No instances; only the static field is used.
     */
    private CompositionLocals() {
    }
}
