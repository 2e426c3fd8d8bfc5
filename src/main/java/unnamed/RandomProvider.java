package unnamed;

import java.util.Random;

/** A source of random numbers backed by a platform Random. */
public final class RandomProvider {
    private final Random random;

    public RandomProvider(Random random) {
        this.random = random;
    }

    public Random getRandom() {
        return random;
    }
}
