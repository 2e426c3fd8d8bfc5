package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Throwing helpers. Every method throws. */
public final class Failures {
    private Failures() {
    }

    /** A value matched none of the cases a closing or dispatching branch knows. */
    public static void unsupported() {
        throw new NoWhenBranchMatchedException();
    }

    /** A frame loop found no frame policy in its context. */
    public static void unsupportedPolicy() {
        throw new UnsupportedOperationException("frames are not available in this context");
    }

    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Zero has no inverse. */
    public static void notInvertible() {
        throw new IllegalStateException();
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failure already reported elsewhere ends here. */
    public static void raise() {
        throw new IllegalStateException();
    }
}
