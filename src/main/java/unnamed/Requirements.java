package unnamed;

/** Failed argument requirements (Kotlin's require). Every method throws. */
public final class Requirements {
    private Requirements() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
