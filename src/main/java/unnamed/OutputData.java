/*
 * An immutable key/value map. The constructor copies the given map and wraps the copy
 * unmodifiable, so later changes to the caller's map don't reach it. Equality, hash and text all
 * follow the wrapped map.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The key/value output of a unit of work (androidx.work Data). */
public final class OutputData {
    public static final OutputData EMPTY = new OutputData(new HashMap());
    public final Map values;

    public OutputData(Map values) {
        this.values = Collections.unmodifiableMap(new HashMap(values));
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof OutputData && this.values.equals(((OutputData) obj).values);
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Data {" + this.values + "}";
    }
}
