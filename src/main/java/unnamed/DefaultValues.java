package unnamed;

/** The shared marker for a value that was never set. */
public final class DefaultValues {
    public static final Object VALUE = new Object();

    private DefaultValues() {
    }
}
