package unnamed;

/** Packed colour values. */
public final class ColorValues {
    /** Compose's Color.Unspecified: no colour set. */
    public static final long UNSPECIFIED = 16L;

    private ColorValues() {
    }
}
