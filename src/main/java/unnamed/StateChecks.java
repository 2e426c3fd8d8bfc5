/*
 * Throws an IllegalStateException with the given message. fail never returns normally.
 */
package unnamed;

/** Failed state checks. */
public final class StateChecks {
    private StateChecks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
