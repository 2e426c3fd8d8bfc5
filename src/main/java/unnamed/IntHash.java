package unnamed;

/** One step of a generated hashCode: adds a field's hash to the running result, then multiplies. */
public final class IntHash {
    private IntHash() {
    }

    public static int combine(int value, int result, int multiplier) {
        return (result + Integer.hashCode(value)) * multiplier;
    }

    public static int mix(int value, int result, int multiplier) {
        return (result + Integer.hashCode(value)) * multiplier;
    }
}
