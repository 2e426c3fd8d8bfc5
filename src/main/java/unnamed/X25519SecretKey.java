package unnamed;

/** An X25519 private key: its 32 encoded bytes. */
public final class X25519SecretKey implements KeyParams {
    public final byte[] encoded;

    public X25519SecretKey(byte[] encoded) {
        if (encoded.length != 32) {
            throw new IllegalArgumentException("'buf' must have length 32");
        }
        this.encoded = encoded.clone();
    }
}
