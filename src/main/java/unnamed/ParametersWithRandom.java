package unnamed;

import java.security.SecureRandom;
import org.bouncycastle.crypto.CipherParameters;

/** Cipher parameters paired with the randomness to use (BouncyCastle ParametersWithRandom). */
public final class ParametersWithRandom implements CipherParameters {
    public final SecureRandom c;
    public final CipherParameters d;

    public ParametersWithRandom(CipherParameters parameters, SecureRandom random) {
        this.d = parameters;
        this.c = random;
    }
}
