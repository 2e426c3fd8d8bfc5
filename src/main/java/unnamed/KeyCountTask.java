package unnamed;

import app.telnoro.crypto.nativebind.OlmAccount;
import java.util.List;

/**
 * One-time key counts for OlmCryptoStore, run through its runGuarded. With generate set, count
 * new one-time keys are made and saved; without it, at most count of the unpublished keys are
 * given. Both answer the account's keys.
 */
public final class KeyCountTask implements ActionCallback {
    public final int count;
    public final OlmCryptoStore store;
    public final boolean generate;

    public KeyCountTask(int count, OlmCryptoStore store, boolean generate) {
        this.count = count;
        this.store = store;
        this.generate = generate;
    }

    @Override
    public Object invoke() {
        OlmCryptoStore store = this.store;
        AccountHolder holder = store.getOrCreateAccount();
        OlmAccount account = holder.olmAccount;
        if (this.generate) {
            if (this.count > 0) {
                account.generateOneTimeKeys_WZ4Q5Ns(this.count);
                AccountTask.saveOrRelease(store, holder);
            }
            return store.buildIdentity(holder);
        }
        AccountKeys keys = store.buildIdentity(holder);
        List oneTimeKeys = keys.oneTimeKeys;
        if (oneTimeKeys.size() <= this.count) {
            return keys;
        }
        return new AccountKeys(keys.identityKey, keys.signingKey, ListUtil.copyOf(oneTimeKeys.subList(0, Math.max(this.count, 0))), keys.fallbackKey);
    }
}
