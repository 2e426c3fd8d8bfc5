package unnamed;

/** The stored account state can't be used; reason says why. */
public final class AccountStateException extends CryptoStoreException {
    public final StoreErrorReason reason;

    public AccountStateException(StoreErrorReason reason) {
        super("Olm account state unusable: " + reason);
        this.reason = reason;
    }
}
