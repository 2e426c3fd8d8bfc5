package unnamed;

/**
 * A decrypted message kept until the app has handled it: id is its 64-hex fingerprint, bytes the
 * plaintext (a copy the caller owns and may wipe).
 */
public final class PendingPlaintext {
    public final String id;
    public final byte[] bytes;

    public PendingPlaintext(String id, byte[] bytes) {
        this.id = id;
        this.bytes = bytes;
    }
}
