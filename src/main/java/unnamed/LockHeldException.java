package unnamed;

/** The pickle store's lock is held by another store in this process or by another process. */
public final class LockHeldException extends CryptoStoreException {
    public LockHeldException() {
        super("Olm state is locked by another store");
    }
}
