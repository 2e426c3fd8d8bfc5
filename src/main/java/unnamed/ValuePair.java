/*
 * Holds two nullable values with value equality: equals compares both components through
 * ObjectChecks.areEqual, and hashCode combines them.
 */
package unnamed;

/** A pair of values (Kotlin's Pair). */
public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ValuePair && ObjectChecks.areEqual(((ValuePair) other).first, first)
                && ObjectChecks.areEqual(((ValuePair) other).second, second);
    }

    @Override
    public int hashCode() {
        // A null component counts as 0. For example, a first hashing to 2 with a null second gives
        // 2*31+0 = 62.
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
