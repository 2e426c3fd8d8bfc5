package unnamed;

/** Packed-value comparisons. */
public final class Flags {
    private Flags() {
    }

    /** True when the packed value equals the expected one (e.g. the unset marker -1). */
    public static boolean matches(long value, long expected) {
        return value == expected;
    }
}
