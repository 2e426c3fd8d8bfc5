package unnamed;

import java.util.Collections;
import java.util.Set;

/** Set helpers. */
public final class SetOps {
    private SetOps() {
    }

    /** An immutable set holding only element. */
    public static Set setOf(Object element) {
        return Collections.singleton(element);
    }

    /** The union of the sets, in first-seen order. */
    public static Set collect(Set[] sets) {
        java.util.LinkedHashSet result = new java.util.LinkedHashSet();
        for (Set set : sets) {
            result.addAll(set);
        }
        return result;
    }

    /** A read-only view of the set. */
    public static Set wrap(Set set) {
        return Collections.unmodifiableSet(set);
    }
}
