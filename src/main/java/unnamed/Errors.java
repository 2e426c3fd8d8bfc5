/*
 * Static helpers that each throw at once; since they are declared void, a caller that must produce
 * a value still needs its own throw or return after the call.
 */
package unnamed;

/**
 * Throwing helpers: each method raises its exception and never returns normally.
 */
public final class Errors {
    private Errors() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    /**
     * The one-argument fail throws the same IllegalStateException as illegalState, while the
     * two-argument form wraps its cause in a RuntimeException.
     */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /**
     * The message names the runtime class of the rejected value, or the word null.
     */
    public static void unexpected(Object value) {
        throw new IllegalArgumentException("unknown object in getInstance: "
                + (value == null ? "null" : value.getClass().getName()));
    }
}
