package unnamed;

/** One step of a generated hashCode: adds a field's hash to the running result, then multiplies. */
public final class HashMixer {
    private HashMixer() {
    }

    public static int mixString(String value, int result, int multiplier) {
        return (result + value.hashCode()) * multiplier;
    }

    public static int mixLong(int result, int multiplier, long value) {
        return (result + Long.hashCode(value)) * multiplier;
    }
}
