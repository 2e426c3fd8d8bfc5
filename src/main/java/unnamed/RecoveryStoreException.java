package unnamed;

/**
 * Storing the identity recovery state failed; cause is the store's error.
 */
public final class RecoveryStoreException extends StorageException {
    public RecoveryStoreException(Throwable cause) {
        super(cause);
    }
}
