package unnamed;

import java.math.BigInteger;

/** A signer whose signature is a pair of integers (r, s), over a group of the given order. */
public interface BigIntegerSigner {
    void init(boolean forSigning, KeyParams params);

    BigInteger[] signData(byte[] message);

    boolean verifySignature(BigInteger r, BigInteger s, byte[] message);

    BigInteger getOrder();
}
