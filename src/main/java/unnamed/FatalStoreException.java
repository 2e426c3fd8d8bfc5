package unnamed;

/** The native crypto library is unusable in this process (see ErrorClassifier). */
public final class FatalStoreException extends CryptoStoreException {
    public FatalStoreException() {
        super("Olm crypto is unavailable");
    }
}
