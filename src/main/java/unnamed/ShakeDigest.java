package unnamed;

import org.bouncycastle.crypto.digests.SHAKEDigest;

/** SHAKE (hands on to BouncyCastle's SHAKEDigest), absorbing input and squeezing output. */
public class ShakeDigest {
    private final SHAKEDigest digest;

    public ShakeDigest(int bitLength) {
        this.digest = new SHAKEDigest(bitLength);
    }

    public void update(byte in) {
        digest.update(in);
    }

    public void update(byte[] in, int offset, int length) {
        digest.update(in, offset, length);
    }

    public void absorb(byte[] in, int offset, int length) {
        digest.update(in, offset, length);
    }

    /** Squeezes length bytes; later calls continue the same output stream. */
    public void squeeze(byte[] out, int offset, int length) {
        digest.doOutput(out, offset, length);
    }

    public void reset() {
        digest.reset();
    }
}
