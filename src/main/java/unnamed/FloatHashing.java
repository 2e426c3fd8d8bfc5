package unnamed;

/** One hashCode step of a compiled data class over a float: (hash of value + result) * factor. */
public final class FloatHashing {
    private FloatHashing() {
    }

    public static int mix(float value, int result, int factor) {
        return (Float.hashCode(value) + result) * factor;
    }
}
