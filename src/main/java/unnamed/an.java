/*
 * Gives Java callers one static call, x, which hands its vararg array straight to listOf.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's listOf(vararg). */
public final class an {
    private an() {
    }

    @SafeVarargs
    public static <T> List<T> x(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
