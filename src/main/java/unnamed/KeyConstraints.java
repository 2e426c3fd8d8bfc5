package unnamed;

import org.bouncycastle.crypto.CryptoServicePurpose;
import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.crypto.constraints.DefaultServiceProperties;

/** Checks a key's use against the registrar's security constraints. */
public final class KeyConstraints {
    private KeyConstraints() {
    }

    /** The strength counted is half the bit length of the group order. */
    public static void check(String algorithm, EcKey key, boolean forSigning) {
        int bits = key.domain.order.bitLength() / 2;
        CryptoServicesRegistrar.checkConstraints(new DefaultServiceProperties(algorithm, bits, key,
                forSigning ? CryptoServicePurpose.SIGNING : CryptoServicePurpose.VERIFYING));
    }
}
