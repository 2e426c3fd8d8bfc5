package unnamed;

/** An absorbing hash: bytes go in, one at a time or as a range. */
public interface StreamHash {
    void absorb(byte[] in, int off, int len);

    void update(byte in);
}
