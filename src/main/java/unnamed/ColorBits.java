package unnamed;

/** The bits of a packed colour as they are written out (its unsigned value as a long). */
public final class ColorBits {
    private ColorBits() {
    }

    public static long toBits(long color) {
        return color;
    }
}
