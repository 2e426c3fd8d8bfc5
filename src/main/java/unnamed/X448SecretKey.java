package unnamed;

/** An X448 private key: its 56 encoded bytes. */
public final class X448SecretKey implements KeyParams {
    public final byte[] encoded;

    public X448SecretKey(byte[] encoded) {
        if (encoded.length != 56) {
            throw new IllegalArgumentException("'buf' must have length 56");
        }
        this.encoded = encoded.clone();
    }
}
