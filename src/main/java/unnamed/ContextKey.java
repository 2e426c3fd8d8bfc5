package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The key of a coroutine context element. */
public final class ContextKey implements CoroutineContext.Key<CoroutineContext.Element> {
    public static final ContextKey INSTANCE = new ContextKey();

    private ContextKey() {
    }
}
