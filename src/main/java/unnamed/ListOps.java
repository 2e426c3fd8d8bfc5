package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** Kotlin's list helpers: listOf and plus. */
public final class ListOps {
    private ListOps() {
    }

    public static List listOf(Object[] elements) {
        return Arrays.asList(elements);
    }

    /** A new list with the element appended. */
    public static List plus(Collection list, Object element) {
        ArrayList result = new ArrayList(list.size() + 1);
        result.addAll(list);
        result.add(element);
        return result;
    }
}
