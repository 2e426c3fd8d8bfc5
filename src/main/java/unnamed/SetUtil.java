package unnamed;

import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's toSet for Java callers: a read-only copy that keeps iteration order.
 */
public final class SetUtil {
    private SetUtil() {
    }

    public static Set toSet(Iterable elements) {
        return CollectionsKt.toSet(elements);
    }
}
