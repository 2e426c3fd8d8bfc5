package unnamed;

import org.bouncycastle.crypto.digests.SHAKEDigest;

/** BouncyCastle's SHAKE of the given bit strength, as an absorb/squeeze sponge. */
public final class SpongeHash extends SHAKEDigest implements StreamHash {
    public SpongeHash(int bitLength) {
        super(bitLength);
    }

    @Override
    public void absorb(byte[] in, int off, int len) {
        update(in, off, len);
    }

    /** Squeezes len output bytes into out at off; later calls continue the output stream. */
    public void squeeze(byte[] out, int off, int len) {
        doOutput(out, off, len);
    }
}
