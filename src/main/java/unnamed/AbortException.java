package unnamed;

/**
 * Thrown, without a message, where a call that never returns normally has returned after all.
 */
public final class AbortException extends RuntimeException {
    public AbortException() {
        super();
    }
}
