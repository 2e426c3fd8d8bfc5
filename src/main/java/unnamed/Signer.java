package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoException;

/** A signature generator and verifier over streamed message bytes (BouncyCastle Signer). */
public interface Signer {
    void init(boolean forSigning, CipherParameters parameters);

    void update(byte in);

    void update(byte[] in, int inOff, int len);

    byte[] generateSignature() throws CryptoException;

    boolean verifySignature(byte[] signature);
}
