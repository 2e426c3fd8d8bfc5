package unnamed;

import java.security.SecureRandom;
import org.bouncycastle.crypto.KeyGenerationParameters;

/** BouncyCastle's KeyGenerationParameters, built with the strength first. */
public class l22 extends KeyGenerationParameters {
    public l22(int strength, SecureRandom random) {
        super(random, strength);
    }
}
