package unnamed;

/**
 * The result of opening an inbound session from a pre-key message: the new session, the id under
 * which the plaintext is kept pending, and the plaintext.
 */
public final class GroupSession {
    public final SessionRef session;
    public final String pendingId;
    public final byte[] plaintext;

    public GroupSession(SessionRef session, String pendingId, byte[] plaintext) {
        this.session = session;
        this.pendingId = pendingId;
        this.plaintext = plaintext;
    }
}
