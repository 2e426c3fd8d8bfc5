package unnamed;

import androidx.compose.runtime.Composer;

/** The composer's marker of an empty remembered slot (Composer.Empty). */
public final class ub0 {
    public static final Object a = Composer.Companion.getEmpty();

    private ub0() {
    }
}
