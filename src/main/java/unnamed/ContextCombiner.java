package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Joins two coroutine contexts; elements of the second win. */
public final class ContextCombiner {
    private ContextCombiner() {
    }

    public static CoroutineContext plus(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
