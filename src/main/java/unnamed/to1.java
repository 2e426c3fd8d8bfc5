package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's exhaustive-when failure. */
public final class to1 {
    private to1() {
    }

    /** Throws for a when over a sealed type that matched no branch. */
    public static void x() {
        throw new NoWhenBranchMatchedException();
    }

    /** Wraps a failure as IllegalStateException with the failure's text. */
    public static void j(Throwable e) {
        throw new IllegalStateException(e.toString(), e);
    }

    /** require(false) with a message built from two parts. */
    public static void n(String message, String detail) {
        throw new IllegalArgumentException(message + detail);
    }

    /** Fails a padding check with the cipher's own exception. */
    public static void l(String message) throws mx1 {
        throw new mx1(message);
    }
}
