package unnamed;

/** Packed position conversions. */
public final class Positions {
    private Positions() {
    }

    /** A float offset (float bits) rounded to an integer offset (ints). */
    public static long round(long offset) {
        int x = Math.round(Float.intBitsToFloat((int) (offset >> 32)));
        int y = Math.round(Float.intBitsToFloat((int) offset));
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }
}
