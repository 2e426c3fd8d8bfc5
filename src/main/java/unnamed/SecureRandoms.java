/*
 * Hands out BouncyCastle's registry-wide default SecureRandom through a static method. The private
 * constructor stops instances being made.
 */
package unnamed;

import java.security.SecureRandom;
import org.bouncycastle.crypto.CryptoServicesRegistrar;

/** The default SecureRandom of BouncyCastle's CryptoServicesRegistrar. */
public final class SecureRandoms {
    private SecureRandoms() {
    }

    public static SecureRandom getDefault() {
        return CryptoServicesRegistrar.getSecureRandom();
    }
}
