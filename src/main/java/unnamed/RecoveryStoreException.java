package unnamed;

/**
 * Storing the identity recovery state failed; cause is the store's error.
 */
public final class RecoveryStoreException extends RuntimeException {
    public RecoveryStoreException(Throwable cause) {
        super("Identity recovery state could not be stored", cause);
    }
}
