package unnamed;

/** One step of a generated hashCode: adds a field's hash to the running result, then multiplies. */
public final class BooleanHash {
    private BooleanHash() {
    }

    public static int combine(int result, int multiplier, boolean value) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }

    public static int mix(int result, int multiplier, boolean value) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }
}
