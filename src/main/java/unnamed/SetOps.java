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
}
