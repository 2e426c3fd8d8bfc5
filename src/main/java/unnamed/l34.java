package unnamed;

import org.bouncycastle.crypto.digests.SHAKEDigest;

/**
 * HQC's XOF seeded with the 32-byte decryption-key seed found at offset in the secret key:
 * SHAKE256 over the seed and the XOF domain byte. Reads are taken from the stream in whole
 * 8-byte words, the rest of the last word being dropped.
 */
public final class l34 {
    private static final byte XOF_DOMAIN = 1;
    private static final int SEED_BYTES = 32;

    private final SHAKEDigest shake = new SHAKEDigest(256);

    public l34(int offset, byte[] secretKey) {
        shake.update(secretKey, offset, SEED_BYTES);
        shake.update(XOF_DOMAIN);
    }

    /** Fills length bytes of out from off with the next output. */
    public void a(byte[] out, int off, int length) {
        int whole = (length + 7) & ~7;
        byte[] block = new byte[whole];
        shake.doOutput(block, 0, whole);
        System.arraycopy(block, 0, out, off, length);
    }
}
