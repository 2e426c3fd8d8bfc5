package unnamed;

/** An I/O failure of the pickle files. */
public final class StoreException extends StorageException {
    public StoreException() {
        super();
    }
}
