package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Thrown where a value matches none of the cases of an exhaustive branch. */
public final class Invariants {
    private Invariants() {
    }

    public static void violated() {
        throw new NoWhenBranchMatchedException();
    }

    /** The same as violated(). */
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    /** An element was asked of an empty container. */
    public static void fail(String message) {
        throw new java.util.NoSuchElementException(message);
    }
}
