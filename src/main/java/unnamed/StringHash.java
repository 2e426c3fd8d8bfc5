package unnamed;

/** One step of a generated hashCode: adds a field's hash to the running result, then multiplies. */
public final class StringHash {
    private StringHash() {
    }

    public static int combine(String value, int result, int multiplier) {
        return (result + value.hashCode()) * multiplier;
    }

    public static int mix(String value, int result, int multiplier) {
        return (result + value.hashCode()) * multiplier;
    }
}
