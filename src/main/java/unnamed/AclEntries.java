package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.RandomAccess;

/** An immutable list (Guava ImmutableList); of builds one from the first count items. */
public abstract class AclEntries extends AbstractList implements RandomAccess {
    public static AclSource of(int count, Object[] items) {
        return new AclSource(Arrays.copyOf(items, count));
    }
}
