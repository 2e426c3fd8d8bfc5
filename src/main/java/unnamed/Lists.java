package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Kotlin's listOf helpers. */
public final class Lists {
    private Lists() {
    }

    /** All elements in order, nulls included, in a list that can still grow. */
    public static ArrayList listOf(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    public static List singleton(Object element) {
        return Collections.singletonList(element);
    }
}
