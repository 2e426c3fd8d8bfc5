package unnamed;

/** Size conversions. */
public final class SizeUtils {
    private SizeUtils() {
    }

    /** An integer size (width high, height low) as a float size (float bits). */
    public static long toSize(long intSize) {
        float width = (int) (intSize >> 32);
        float height = (int) intSize;
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
