package unnamed;

/** BouncyCastle's Arrays helpers: v hashCode over the first len words, p copyOfRange, c/d clone,
 * m and n constant-time comparison, x reverse. */
public final class w66 {
    private w66() {
    }

    public static int v(long[] data, int len) {
        return org.bouncycastle.util.Arrays.hashCode(data, 0, len);
    }

    /** Arrays.copyOfRange. */
    public static byte[] p(byte[] data, int from, int to) {
        return org.bouncycastle.util.Arrays.copyOfRange(data, from, to);
    }

    /** Arrays.clone. */
    public static byte[] c(byte[] data) {
        return org.bouncycastle.util.Arrays.clone(data);
    }

    /** Arrays.clone. */
    public static int[] d(int[] data) {
        return org.bouncycastle.util.Arrays.clone(data);
    }

    /** True when the first len words of a and b are equal, compared in constant time. */
    public static boolean m(int len, long[] a, long[] b) {
        long d = 0L;
        for (int i = 0; i < len; i++) {
            d |= a[i] ^ b[i];
        }
        return d == 0L;
    }

    /** Arrays.reverse. */
    public static byte[] x(byte[] data) {
        return org.bouncycastle.util.Arrays.reverse(data);
    }

    /** Arrays.constantTimeAreEqual. */
    public static boolean n(byte[] a, byte[] b) {
        return org.bouncycastle.util.Arrays.constantTimeAreEqual(a, b);
    }
}
