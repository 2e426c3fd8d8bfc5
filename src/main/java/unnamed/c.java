package unnamed;

/**
 * Kotlin's error helpers: q throws IllegalStateException, o IllegalArgumentException, with the
 * message.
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
}
