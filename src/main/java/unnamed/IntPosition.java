/*
 * Two ints are held in one long, with x in the high 32 bits and y in the low 32 bits, and equality
 * and hashing use that long.
 */
package unnamed;

/** An integer position (x high, y low), as Compose's IntOffset. */
public final class IntPosition {
    public final long packed;

    public IntPosition(long packed) {
        this.packed = packed;
    }

    public int getX() {
        // The arithmetic shift keeps x's sign; for example, packed 0xFFFFFFFF00000005 gives x =
        // -1.
        return (int) (packed >> 32);
    }

    public int getY() {
        // Narrowing keeps only the low 32 bits, so y = 5 for that same value.
        return (int) packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntPosition && ((IntPosition) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public String toString() {
        return "(" + getX() + ", " + getY() + ")";
    }
}
