package unnamed;

/** One hashCode step of a compiled data class over a boolean: (result + hash of value) * factor. */
public final class BooleanHashing {
    private BooleanHashing() {
    }

    public static int mix(int result, int factor, boolean value) {
        return (result + Boolean.hashCode(value)) * factor;
    }
}
