package unnamed;

import app.telnoro.crypto.nativebind.InboundSession;
import app.telnoro.crypto.nativebind.OlmSession;
import java.util.Arrays;

/**
 * The session operations of OlmCryptoStore, run through its runGuarded. The slots are cast by
 * kind, in the order the store passes them:
 * 13 (store, session, plaintext) encrypt in a stored session;
 * 14 (message, store, senderKey) open an inbound session from a pre-key message and decrypt it;
 * 15 (store, session, message) decrypt in a stored session;
 * 16 (store, identityKey, oneTimeKey) open an outbound session.
 */
public final class StoreOperation implements ActionCallback {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public StoreOperation(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 13: {
                OlmCryptoStore store = (OlmCryptoStore) this.first;
                SessionRef session = (SessionRef) this.second;
                byte[] plaintext = (byte[]) this.third;
                // The work runs on the stored session named by the ref.
                return (EncryptedMessage) store.runLocked(session.id, new StoreTask(13, plaintext, store));
            }
            case 14: {
                EncryptedMessage message = (EncryptedMessage) this.first;
                OlmCryptoStore store = (OlmCryptoStore) this.second;
                String senderKey = (String) this.third;
                // Only pre-key messages open a session.
                if (message.type != 0) {
                    Requirements.fail("Failed requirement.");
                    return null;
                }
                String pendingId = OlmCryptoStore.computeFingerprint("inbound:" + senderKey, message);
                // The pending limit is checked before anything is decrypted.
                store.checkKey(pendingId);
                AccountHolder holder = store.accountHolder();
                InboundSession inbound = holder.account.createInboundSession(senderKey, message.body);
                OlmSession session = inbound.getSession();
                SessionHolder sessionHolder = new SessionHolder(session);
                byte[] plaintext = inbound.getPlaintext();
                try {
                    GroupSession result;
                    try {
                        store.storePlaintext(pendingId, plaintext);
                        store.saveSession(sessionHolder);
                        try {
                            // The one-time key used by the message is gone from the account now,
                            // so the account is saved as well.
                            store.saveAccount(holder);
                        } catch (Throwable e) {
                            store.rollback();
                            throw e;
                        }
                        result = new GroupSession(new SessionRef(session.sessionId()), pendingId, plaintext);
                    } catch (Throwable e) {
                        // The decrypted bytes are wiped before the failure propagates.
                        Arrays.fill(plaintext, (byte) 0);
                        store.rollback();
                        throw e;
                    }
                    return result;
                } finally {
                    sessionHolder.close();
                }
            }
            case 15: {
                OlmCryptoStore store = (OlmCryptoStore) this.first;
                SessionRef session = (SessionRef) this.second;
                EncryptedMessage message = (EncryptedMessage) this.third;
                String pendingId = OlmCryptoStore.computeFingerprint("session:" + session.id, message);
                store.checkKey(pendingId);
                return (SessionResult) store.runLocked(session.id, new StoreTask(21, message, store, pendingId));
            }
            default: {
                OlmCryptoStore store = (OlmCryptoStore) this.first;
                String identityKey = (String) this.second;
                String oneTimeKey = (String) this.third;
                AccountHolder holder = store.accountHolder();
                OlmSession session = holder.account.createOutboundSession(identityKey, oneTimeKey);
                SessionHolder sessionHolder = new SessionHolder(session);
                try {
                    store.saveSession(sessionHolder);
                    // Only the id is handed out; the session itself lives in its file.
                    return new SessionRef(session.sessionId());
                } finally {
                    sessionHolder.close();
                }
            }
        }
    }
}
