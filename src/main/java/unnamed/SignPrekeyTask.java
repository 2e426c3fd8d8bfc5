package unnamed;

/**
 * Signs a pre-key with the account's Ed25519 key (run through OlmCryptoStore's runGuarded). The
 * signed text is a context ("demo-otk-v1" for one-time keys, "demo-fallback-v1" for a fallback
 * key) followed by the raw key.
 */
public final class SignPrekeyTask implements ActionCallback {
    public final OlmCryptoStore store;
    public final String key;
    public final boolean fallback;

    public SignPrekeyTask(OlmCryptoStore store, String key, boolean fallback) {
        this.store = store;
        this.key = key;
        this.fallback = fallback;
    }

    @Override
    public Object invoke() {
        return this.store.getOrCreateAccount().olmAccount.signPrekey(this.key, this.fallback);
    }
}
