package unnamed;

/** One step of a generated hashCode: adds a field's hash to the running result, then multiplies. */
public final class Hashing {
    private Hashing() {
    }

    public static int accumulate(String value, int result, int multiplier) {
        return (result + value.hashCode()) * multiplier;
    }
}
