package unnamed;

/**
 * The crypto store's error. Every failure of a store operation reaches the caller as this type or
 * one of its subclasses; other exceptions are not passed on with it.
 */
public class CryptoStoreException extends RuntimeException {
    public CryptoStoreException() {
        super("Olm crypto store operation failed");
    }

    protected CryptoStoreException(String message) {
        super(message);
    }
}
