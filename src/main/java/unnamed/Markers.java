package unnamed;

import androidx.compose.runtime.Composer;

/** Shared marker values: the composer's empty remembered slot. */
public final class Markers {
    public static final Object UNINITIALIZED = Composer.Companion.getEmpty();

    private Markers() {
    }
}
