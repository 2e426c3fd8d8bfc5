package unnamed;

/** Adds (XOR) len 64-bit words of x from xOff onto z from zOff. */
public final class pi6 {
    private pi6() {
    }

    public static void a(int len, int xOff, int zOff, long[] x, long[] z) {
        for (int index = 0; index < len; index++) {
            z[zOff + index] ^= x[xOff + index];
        }
    }
}
