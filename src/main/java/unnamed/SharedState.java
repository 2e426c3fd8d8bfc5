package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds no instance state; only the static reference is used.
 */
public abstract class SharedState {
    /** Swappable shared reference, starting at the default handler. */
    public static final AtomicReference current = new AtomicReference<>(AndroidCompat.sharedHandler);
}
