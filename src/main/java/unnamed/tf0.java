package unnamed;

/** Layout fractions. */
public final class tf0 {
    /** The whole available space. */
    public static final float e = 1.0f;

    private tf0() {
    }
}
