package unnamed;

/** One step of a generated hashCode: adds a field's hash to the running result, then multiplies. */
public final class HashSteps {
    private HashSteps() {
    }

    public static int addString(String value, int result, int multiplier) {
        return (result + value.hashCode()) * multiplier;
    }
}
