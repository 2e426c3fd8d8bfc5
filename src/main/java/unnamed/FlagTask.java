package unnamed;

/**
 * Prepares OlmCryptoStore's account (kind 3): sets whether a missing account may be created, then
 * loads or creates it. Run through the store's runGuarded.
 */
public final class FlagTask implements ActionCallback {
    public final boolean flag;
    public final OlmCryptoStore store;
    public final int kind;

    public FlagTask(boolean flag, OlmCryptoStore store, int kind) {
        this.flag = flag;
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.store.createIfMissing = this.flag;
        this.store.getOrCreateAccount();
        return kotlin.Unit.INSTANCE;
    }
}
