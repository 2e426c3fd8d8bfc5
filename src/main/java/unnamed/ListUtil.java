package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** List helpers. */
public final class ListUtil {
    private ListUtil() {
    }

    /** A read-only copy of the elements, in order. */
    public static List copyOf(Collection elements) {
        switch (elements.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(elements.iterator().next());
            default:
                return Collections.unmodifiableList(new ArrayList(elements));
        }
    }

    /** A fixed-size list over the given elements; an empty array gives an empty list. */
    public static List listOf(Object[] elements) {
        return elements.length > 0 ? java.util.Arrays.asList(elements) : Collections.emptyList();
    }
}
