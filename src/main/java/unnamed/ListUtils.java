/*
 * Returns an unmodifiable one-element list; a null element is kept as is.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Kotlin's listOf(element). */
public final class ListUtils {
    private ListUtils() {
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }
}
