package unnamed;

import java.math.BigInteger;

/** BouncyCastle's RSAKeyParameters, with the modulus also as field d. */
public class RSAKeyParameters extends org.bouncycastle.crypto.params.RSAKeyParameters {
    public final BigInteger d;

    public RSAKeyParameters(boolean isPrivate, BigInteger modulus, BigInteger exponent) {
        super(isPrivate, modulus, exponent);
        this.d = modulus;
    }
}
