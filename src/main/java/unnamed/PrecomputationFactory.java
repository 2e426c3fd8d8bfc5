package unnamed;

/** Creates the empty path of a rounded outline. */
public final class PrecomputationFactory {
    private PrecomputationFactory() {
    }

    public static Precomputation create() {
        return new Precomputation();
    }
}
