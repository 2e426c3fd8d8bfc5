package unnamed;

import java.math.BigInteger;

/** An elliptic curve private key: the secret scalar. */
public final class EcPrivateKey extends EcKey {
    public final BigInteger secret;

    public EcPrivateKey(BigInteger secret, EcDomain domain) {
        super(true, domain);
        this.secret = secret;
    }
}
