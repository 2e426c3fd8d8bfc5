package unnamed;

/** The store was closed; no further operation runs. */
public final class StoreClosedException extends CryptoStoreException {
    public StoreClosedException() {
        super("Olm crypto store is closed");
    }
}
