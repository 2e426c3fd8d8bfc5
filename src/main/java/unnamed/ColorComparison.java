package unnamed;

/** Comparison of packed colour values. */
public final class ColorComparison {
    private ColorComparison() {
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
