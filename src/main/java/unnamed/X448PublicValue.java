package unnamed;

/** An X448 public key: its 56 encoded bytes. */
public final class X448PublicValue implements KeyParams {
    public final byte[] encoded;

    public X448PublicValue(byte[] encoded) {
        if (encoded.length != 56) {
            throw new IllegalArgumentException("'buf' must have length 56");
        }
        this.encoded = encoded.clone();
    }
}
