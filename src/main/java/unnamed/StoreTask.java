package unnamed;

import app.telnoro.crypto.nativebind.OlmSession;
import java.util.Arrays;

/**
 * Work on one loaded session of OlmCryptoStore (the store's runLocked hands it the SessionHolder
 * and frees the session afterwards). Kind 13 encrypts the plaintext; kind 21 decrypts the message
 * and keeps the plaintext pending under pendingId, or gives back the kept plaintext when that
 * message was decrypted before. Each saves the advanced session.
 */
public final class StoreTask implements Invokable {
    public final int kind;
    public final Object value;
    public final OlmCryptoStore store;
    public final String pendingId;

    public StoreTask(int kind, Object value, OlmCryptoStore store) {
        this(kind, value, store, null);
    }

    public StoreTask(int kind, Object value, OlmCryptoStore store, String pendingId) {
        this.kind = kind;
        this.value = value;
        this.store = store;
        this.pendingId = pendingId;
    }

    @Override
    public Object invoke(Object argument) {
        SessionHolder sessionHolder = (SessionHolder) argument;
        OlmSession session = sessionHolder.olmSession;
        OlmCryptoStore store = this.store;
        if (this.kind == 13) {
            app.telnoro.crypto.nativebind.EncryptedMessage encrypted = session.encrypt((byte[]) this.value);
            store.saveSession(sessionHolder);
            return new EncryptedMessage(encrypted.getMessageType_pVg5ArA(), encrypted.getBody());
        }
        EncryptedMessage message = (EncryptedMessage) this.value;
        // A message decrypted before is not decrypted again: the session has moved past it.
        byte[] kept = store.loadPending(this.pendingId);
        if (kept != null) {
            return new SessionResult(this.pendingId, kept);
        }
        byte[] plaintext = session.decrypt_qim9Vi0(message.type, message.body);
        try {
            store.storePlaintext(this.pendingId, plaintext);
            store.saveSession(sessionHolder);
        } catch (Throwable e) {
            Arrays.fill(plaintext, (byte) 0);
            store.rollback();
            throw e;
        }
        return new SessionResult(this.pendingId, plaintext);
    }
}
