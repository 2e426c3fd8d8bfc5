package unnamed;

/** A plain key (BouncyCastle's KeyParameter): the key bytes. */
public final class RawKey implements KeyParams {
    public final byte[] key;

    public RawKey(byte[] key) {
        this.key = key == null ? null : key.clone();
    }
}
