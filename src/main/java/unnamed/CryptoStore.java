package unnamed;

import java.util.List;
import java.util.Set;

/**
 * The device's Olm state: the account with its keys, the pairwise sessions and the decrypted
 * messages kept pending until the app has handled them. OlmCryptoStore keeps it in encrypted
 * pickle files.
 */
public interface CryptoStore extends AutoCloseable {
    /** The account's Curve25519 identity key, which names this device's account. */
    String getAccountId();

    @Override
    void close() throws Exception;

    /**
     * Opens an inbound session from a pre-key message (type 0) sent by the device with identity
     * key senderKey, decrypts it, keeps the plaintext pending and stores session and account.
     */
    GroupSession getGroupSession(String senderKey, EncryptedMessage message);

    /** Recovers pre-keys whose upload ended unclear; true when they are settled. */
    boolean hasSession(AccountKeys keys);

    /** The Ed25519 signature over a one-time key, or over a fallback key when fallback is set. */
    String signPrekey(String key, boolean fallback);

    /** Decrypts a message in the stored session, de-duplicated by its fingerprint. */
    SessionResult createOutboundSession(SessionRef session, EncryptedMessage message);

    /** Encrypts plaintext in the stored session and stores the advanced session. */
    EncryptedMessage createInboundSession(SessionRef session, byte[] plaintext);

    /** Opens an outbound session to the identity key with its claimed one-time key and stores it. */
    SessionRef getSession(String identityKey, String oneTimeKey);

    /** The decrypted messages kept pending, each as a copy the caller owns. */
    List<PendingPlaintext> listSessions();

    /** Drops a staged pre-key upload; true when the keys were the staged ones. */
    boolean removeIdentityKey(AccountKeys keys);

    /** Deletes the stored sessions with these session ids. */
    void forgetKeys(Set sessionIds);

    /** Marks staged pre-keys as uploaded; true when the keys were the staged ones. */
    boolean removeSession(AccountKeys keys);

    /** The account's keys, with fresh one-time keys and a fallback key when none are unpublished. */
    AccountKeys getPrekey();

    /** Replaces the fallback key and returns the account's keys with the new one. */
    AccountKeys getFallbackKey();

    /** Deletes the pending plaintext with this 64-hex id. */
    void discardPrekey(String pendingId);

    /** The account's keys with at most count of the unpublished one-time keys. */
    AccountKeys takeUnpublishedKeys(int count);

    /** Generates count new one-time keys and returns the account's keys. */
    AccountKeys takeOneTimeKeys(int count);

    /** Stages the keys for upload; true when they are the account's current unpublished keys. */
    boolean verifyKeys(AccountKeys keys);

    /** Loads the account; a missing one is created only when allowCreate is set. */
    void setSuspended(boolean allowCreate);
}
