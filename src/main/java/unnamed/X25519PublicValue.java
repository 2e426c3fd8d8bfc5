package unnamed;

/** An X25519 public key: its 32 encoded bytes. */
public final class X25519PublicValue implements KeyParams {
    public final byte[] encoded;

    public X25519PublicValue(byte[] encoded) {
        if (encoded.length != 32) {
            throw new IllegalArgumentException("'buf' must have length 32");
        }
        this.encoded = encoded.clone();
    }
}
