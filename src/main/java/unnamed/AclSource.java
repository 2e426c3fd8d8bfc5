/*
 * Wraps an array as an indexed list, rejecting null elements up front; the array is stored as
 * given.
 */
package unnamed;

/** The array-backed ImmutableList (Guava RegularImmutableList). */
public final class AclSource extends AclEntries {
    public final Object[] items;

    public AclSource(Object[] items) {
        for (Object item : items) {
            if (item == null) {
                throw new NullPointerException("null element in immutable list");
            }
        }
        this.items = items;
    }

    @Override
    public final Object get(int index) {
        // An index outside 0..size-1 throws ArrayIndexOutOfBoundsException from the array access.
        return this.items[index];
    }

    @Override
    public final int size() {
        return this.items.length;
    }
}
