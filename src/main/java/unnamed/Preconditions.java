package unnamed;

/**
 * Throwing helpers for failed checks (Kotlin's error() and the like). Every method throws; the
 * void return only lets callers write a return after the call.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** Throws IllegalStateException with the message, as Kotlin's error(message) does. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws a plain RuntimeException with the message (an unexpected value read back). */
    public static void staleOrInvalid0(String message) {
        throw new RuntimeException(message);
    }

    /** Throws IllegalStateException without a message. */
    public static void fail() {
        throw new IllegalStateException();
    }

    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void invalidState() {
        throw new IllegalStateException();
    }

    public static void failWith(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failIndex(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws IllegalStateException with the message (a failed check()). */
    public static void q(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
