package unnamed;

import org.bouncycastle.crypto.digests.SHA3Digest;

/** BouncyCastle's SHA-3 digest of the given bit length; f is its block update. */
public final class ts3 extends SHA3Digest {
    public ts3(int bitLength) {
        super(bitLength);
    }

    public void f(byte[] input, int offset, int length) {
        update(input, offset, length);
    }
}
