package unnamed;

/** Failures of unchecked conversions. */
public final class Conversions {
    private Conversions() {
    }

    public static void throwTypeError() {
        throw new ClassCastException();
    }
}
