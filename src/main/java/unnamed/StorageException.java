package unnamed;

/** Reading, writing or encrypting the stored state failed. */
public class StorageException extends CryptoStoreException {
    public StorageException() {
        super("Olm state storage failed");
    }

    public StorageException(Throwable cause) {
        super("Olm state storage failed");
        initCause(cause);
    }
}
