package unnamed;

/** A text range packed into one long: start in the high, end in the low 32 bits. */
public final class TextSpan {
    /** The empty range at 0. */
    public static final int MARKER = 0;

    public final long packed;

    public TextSpan(long packed) {
        this.packed = packed;
    }

    public static int start(long packed) {
        return (int) (packed >> 32);
    }

    public static int end(long packed) {
        return (int) packed;
    }

    public static int min(long packed) {
        return Math.min(start(packed), end(packed));
    }

    public static int max(long packed) {
        return Math.max(start(packed), end(packed));
    }

    /** Whether the range runs backwards (start after end). */
    public static boolean isReversed(long packed) {
        return start(packed) > end(packed);
    }

    public static String describe(long packed) {
        return "TextRange(" + start(packed) + ", " + end(packed) + ')';
    }

    @Override
    public String toString() {
        return describe(packed);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextSpan && ((TextSpan) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
