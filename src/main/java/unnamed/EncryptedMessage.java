package unnamed;

/** One Olm message: type 0 is a pre-key message, 1 a normal one; body is the ciphertext. */
public final class EncryptedMessage {
    public final int type;
    public final byte[] body;

    public EncryptedMessage(int type, byte[] body) {
        this.type = type;
        this.body = body;
    }
}
