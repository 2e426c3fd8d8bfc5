package unnamed;

/** Integer arithmetic helpers. */
public final class IntArithmetic {
    private IntArithmetic() {
    }

    /** a * b + c + d */
    public static int multiplyAdd(int a, int b, int c, int d) {
        return a * b + c + d;
    }
}
