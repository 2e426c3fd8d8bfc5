/*
 * Kotlin-style membership test: a Collection answers through its own contains, and any other
 * Iterable is walked using null-aware equals.
 */
package unnamed;

import java.util.Collection;

/** Kotlin's Iterable.contains for Java callers. */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static boolean contains(Iterable iterable, Object element) {
        if (iterable instanceof Collection) {
            return ((Collection) iterable).contains(element);
        }
        // Stops at the first match, so an empty iterable returns false.
        for (Object item : iterable) {
            if (item == null ? element == null : item.equals(element)) {
                return true;
            }
        }
        return false;
    }
}
