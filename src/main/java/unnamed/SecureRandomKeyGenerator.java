/*
 * l22 subclass built with 256 and the given SecureRandom, keeping the pm1 parameters in a field.
 */
package unnamed;

import java.security.SecureRandom;

public final class SecureRandomKeyGenerator extends l22 {

    public final pm1 parameters;

    public SecureRandomKeyGenerator(SecureRandom random, pm1 parameters) {
        super(256, random);
        this.parameters = parameters;
    }
}
