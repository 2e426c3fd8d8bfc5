package unnamed;

import java.security.SecureRandom;

/** Key parameters together with the random source to use with them. */
public final class RandomizedParams implements KeyParams {
    public final KeyParams params;
    public final SecureRandom random;

    public RandomizedParams(KeyParams params, SecureRandom random) {
        this.params = params;
        this.random = random;
    }
}
