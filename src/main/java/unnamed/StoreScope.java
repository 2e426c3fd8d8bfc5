package unnamed;

/**
 * The scope an OlmCryptoStore is opened in. The store takes it when built and keeps nothing of it.
 */
public final class StoreScope {
    public StoreScope() {
    }
}
