/*
 * Exposes Kotlin's EmptyCoroutineContext singleton, a context with no elements, to Java callers.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

/** The empty coroutine context. */
public final class EmptyContextMarker {
    public static final EmptyCoroutineContext INSTANCE = EmptyCoroutineContext.INSTANCE;

    private EmptyContextMarker() {
    }
}
