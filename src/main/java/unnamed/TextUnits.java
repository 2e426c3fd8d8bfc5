package unnamed;

/**
 * Packed text units: the type in bits 32 to 39 (0 unspecified, 1 sp, 2 em), the float value's bits
 * in the low 32 bits.
 */
public final class TextUnits {
    /** Compose's TextUnit.Unspecified: unspecified type, NaN value. */
    public static final long UNSPECIFIED = 0x7FC00000L;

    private TextUnits() {
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }

    /** The type code: 0 unspecified, 1 sp, 2 em. */
    public static int type(long unit) {
        return (int) ((unit & 0xFF00000000L) >>> 32);
    }
}
