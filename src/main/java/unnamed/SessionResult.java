package unnamed;

/** A message decrypted in an existing session: its pending id and the plaintext. */
public final class SessionResult {
    public final String pendingId;
    public final byte[] plaintext;

    public SessionResult(String pendingId, byte[] plaintext) {
        this.pendingId = pendingId;
        this.plaintext = plaintext;
    }
}
