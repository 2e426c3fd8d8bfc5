package unnamed;

/** Helpers of compiled data classes: one hashCode step and the start of toString. */
public final class am0 {
    private am0() {
    }

    /** (hash of value + result) * factor. */
    public static int b(float value, int result, int factor) {
        return (Float.hashCode(value) + result) * factor;
    }

    public static StringBuilder n(String a, float x, String b, float y, String c) {
        return new StringBuilder(a).append(x).append(b).append(y).append(c);
    }
}
