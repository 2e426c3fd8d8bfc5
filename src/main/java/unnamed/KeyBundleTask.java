package unnamed;

import java.security.MessageDigest;
import java.util.Arrays;

/**
 * The pre-key upload steps of OlmCryptoStore, run through its runGuarded. The keys being uploaded
 * are remembered as the SHA-256 digestSnapshot in the "key-upload-in-flight" marker, so an upload
 * cut short is finished when the account is next loaded.
 * 0 stage: the keys must be the account's current ones; the marker is written.
 * 1 uploaded: the staged keys are marked published and the marker removed.
 * 2 discard: the staged keys stay unpublished and the marker is removed.
 * 3 recover: keys that may have reached the server are marked published and the marker removed.
 * Each answers false when the keys are not the staged (or current) ones.
 */
public final class KeyBundleTask implements ActionCallback {
    public final OlmCryptoStore store;
    public final AccountKeys keys;
    public final int kind;

    public KeyBundleTask(OlmCryptoStore store, AccountKeys keys, int kind) {
        this.store = store;
        this.keys = keys;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        OlmCryptoStore store = this.store;
        AccountHolder holder = store.getOrCreateAccount();
        byte[] digest = OlmCryptoStore.digestSnapshot(this.keys);
        try {
            if (this.kind == 0) {
                if (!store.matchesIdentity(holder, this.keys)) {
                    return Boolean.FALSE;
                }
                OlmCryptoStore.storeEncrypted(store, "olm-key-upload-in-flight", "key-upload-in-flight", Arrays.copyOf(digest, digest.length));
                return Boolean.TRUE;
            }
            byte[] staged = store.getKeyUploadInFlight();
            boolean matches;
            try {
                matches = staged != null && MessageDigest.isEqual(staged, digest);
            } finally {
                if (staged != null) {
                    Arrays.fill(staged, (byte) 0);
                }
            }
            switch (this.kind) {
                case 1:
                    if (!matches) {
                        return Boolean.FALSE;
                    }
                    store.publishKeys(holder);
                    store.storage.delete("prekey-replacement-fallback");
                    store.storage.delete("key-upload-in-flight");
                    return Boolean.TRUE;
                case 2:
                    if (!matches) {
                        return Boolean.FALSE;
                    }
                    store.storage.delete("key-upload-in-flight");
                    return Boolean.TRUE;
                default:
                    if (!matches && !store.matchesIdentity(holder, this.keys)) {
                        return Boolean.FALSE;
                    }
                    store.publishKeys(holder);
                    store.storage.delete("prekey-replacement-fallback");
                    store.storage.delete("key-upload-in-flight");
                    return Boolean.TRUE;
            }
        } finally {
            Arrays.fill(digest, (byte) 0);
        }
    }
}
