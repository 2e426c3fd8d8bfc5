package unnamed;

import org.bouncycastle.crypto.digests.SHAKEDigest;

/** An extendable-output digest (BouncyCastle's SHAKEDigest) of the given bit strength. */
public final class XofDigest extends SHAKEDigest {
    public XofDigest(int bitLength) {
        super(bitLength);
    }
}
