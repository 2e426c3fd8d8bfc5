/*
 * Holds three BigInteger values and an optional, reassignable ValidationInfo. Equality and hashing
 * use only the three numbers, so tuples built with either constructor compare alike whatever extra
 * holds.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntegerTuple implements CryptoParams {
    public final BigInteger primary;
    public final BigInteger secondary;
    public final BigInteger tertiary;
    public ValidationInfo extra;

    /**
     * Arguments arrive as secondary, tertiary, primary, which is not field order, so callers must
     * pass them in exactly this sequence.
     */
    public BigIntegerTuple(BigInteger secondary, BigInteger tertiary, BigInteger primary, ValidationInfo extra) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
    }

    /**
     * Leaves extra null, which is harmless for comparison because equals and hashCode never read
     * it.
     */
    public BigIntegerTuple(BigInteger secondary, BigInteger tertiary, BigInteger primary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final boolean equals(Object obj) {
        // The instanceof test also sends null to false.
        if (!(obj instanceof BigIntegerTuple)) {
            return false;
        }
        BigIntegerTuple bigIntegerTuple = (BigIntegerTuple) obj;
        return bigIntegerTuple.secondary.equals(this.secondary) && bigIntegerTuple.tertiary.equals(this.tertiary) && bigIntegerTuple.primary.equals(this.primary);
    }

    @Override
    public final int hashCode() {
        // XOR ignores field order, so tuples holding the same three numbers in different slots
        // share a hash. That is allowed, since equals still demands a slot-by-slot match.
        return this.primary.hashCode() ^ (this.secondary.hashCode() ^ this.tertiary.hashCode());
    }
}
