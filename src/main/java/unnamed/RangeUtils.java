package unnamed;

/** Packed text ranges (start in the high 32 bits, end in the low). */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }

    /** The value kept within min and max (Kotlin's coerceIn); fails when min exceeds max. */
    public static float clampFloat(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
