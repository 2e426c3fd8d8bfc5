package unnamed;

/**
 * Error helpers: q throws IllegalStateException, o IllegalArgumentException, r RuntimeException,
 * with the message.
 */
public final class c {
    private c() {
    }

    public static void q(String message) {
        throw new IllegalStateException(message);
    }

    public static void o(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void r(String message) {
        throw new RuntimeException(message);
    }
}
