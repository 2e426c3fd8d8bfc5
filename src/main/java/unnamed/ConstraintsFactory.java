/*
 * Packs four pixel bounds into one Compose Constraints long for Java callers.
 */
package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;

/** Makes Compose's Constraints in packed form. */
public final class ConstraintsFactory {
    private ConstraintsFactory() {
    }

    /**
     * Compose rejects negative bounds and a minimum above its maximum.
     */
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }
}
