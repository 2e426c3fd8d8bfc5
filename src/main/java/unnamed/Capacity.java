/*
 * Returns a capacity of at least minCapacity: usually old × 1.5 + 1, otherwise the next power of
 * two at or above minCapacity, capped at MAX_VALUE.
 */
package unnamed;

/** Growth of array-backed builders (Guava ImmutableCollection.Builder.expandedCapacity). */
public final class Capacity {
    private Capacity() {
    }

    public static int expand(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new IllegalArgumentException("cannot store more than MAX_VALUE elements");
        }
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            // Example: old 4, min 20 gives 7, too small, so highestOneBit(19) = 16, shifted to 32.
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        if (newCapacity < 0) {
            newCapacity = Integer.MAX_VALUE;
        }
        return newCapacity;
    }
}
