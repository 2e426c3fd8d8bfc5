package unnamed;

import app.telnoro.crypto.nativebind.OlmAccount;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Account operations of OlmCryptoStore, run through its runGuarded:
 * 0 the pending plaintexts, 1 the keys for an upload (fresh ones when none are unpublished),
 * 2 a replacement fallback key, 3 the account id.
 */
public final class AccountTask implements ActionCallback {
    public final OlmCryptoStore store;
    public final int kind;

    public AccountTask(OlmCryptoStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        OlmCryptoStore store = this.store;
        switch (this.kind) {
            case 0: {
                List result = new ArrayList();
                for (Object key : store.storage.listPending()) {
                    String id = TextUtil.removePrefix((String) key, "pending:");
                    byte[] plaintext = store.loadPending(id);
                    if (plaintext != null) {
                        result.add(new PendingPlaintext(id, plaintext));
                    }
                }
                return result;
            }
            case 1: {
                AccountHolder holder = store.getOrCreateAccount();
                OlmAccount account = holder.olmAccount;
                // An upload needs 100 one-time keys and a fallback key; once the last batch is
                // published, a new one is generated and saved before it is handed out.
                if (account.unpublishedOneTimeKeys().isEmpty()) {
                    account.generateOneTimeKeys_WZ4Q5Ns(100);
                    account.generateFallbackKey();
                    saveOrRelease(store, holder);
                }
                return store.buildIdentity(holder);
            }
            case 2: {
                AccountHolder holder = store.getOrCreateAccount();
                OlmAccount account = holder.olmAccount;
                account.generateFallbackKey();
                saveOrRelease(store, holder);
                // Kept apart from the account, so the replacement stays the key to publish until
                // an upload with it is marked done.
                String fallbackKey = account.unpublishedFallbackKey();
                if (fallbackKey != null) {
                    OlmCryptoStore.storeEncrypted(store, "olm-prekey-replacement-fallback", "prekey-replacement-fallback", Utf8.encode(fallbackKey));
                }
                return store.buildIdentity(holder);
            }
            default: {
                return store.getOrCreateAccount().olmAccount.identityKeys().getCurve25519();
            }
        }
    }

    /** A failed save drops the cached account, so the next call reloads the stored one. */
    static void saveOrRelease(OlmCryptoStore store, AccountHolder holder) {
        try {
            store.saveAccount(holder);
        } catch (Throwable th) {
            store.releaseAccount();
            throw th;
        }
    }
}
