/*
 * Java entry point to Kotlin's array-to-list view; h returns a fixed-size list backed by the
 * array.
 */
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;

/** Kotlin's collections: h is listOf(vararg). */
public final class s70 {
    private s70() {
    }

    public static <T> List<T> h(T[] elements) {
        return ArraysKt.asList(elements);
    }
}
