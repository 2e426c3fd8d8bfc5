/*
 * Immutable pair of longs kept in constructor order, first then second.
 */
package unnamed;

public final class LongPair {

    public final long first;

    public final long second;

    public LongPair(long a, long b) {
        this.first = a;
        this.second = b;
    }
}
