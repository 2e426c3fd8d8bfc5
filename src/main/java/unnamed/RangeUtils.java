package unnamed;

/** Packed text ranges (start in the high 32 bits, end in the low). */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
