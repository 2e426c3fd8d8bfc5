package unnamed;

/** Validation data of a domain parameter set: the generation seed and counter. */
public final class ValidationInfo {
    public final byte[] seed;
    public final int counter;

    public ValidationInfo(byte[] seed, int counter) {
        this.seed = seed;
        this.counter = counter;
    }
}
