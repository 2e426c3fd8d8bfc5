package unnamed;

/** Null checks with a message (firebase-components Preconditions.checkNotNull). */
public final class NullChecks {
    private NullChecks() {
    }

    public static Object notNull(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
