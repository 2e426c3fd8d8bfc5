package unnamed;

/** The default source of random numbers (Kotlin's Random.Default). */
public final class Randoms {
    public static final RandomProvider DEFAULT = new RandomProvider(new java.util.Random());

    private Randoms() {
    }
}
