package unnamed;

import org.bouncycastle.math.ec.rfc7748.X448Field;

/**
 * Arithmetic in GF(2^448 - 2^224 - 1) on sixteen 28-bit limbs, handing on to BouncyCastle's
 * X448Field. decode works on 7-byte pieces (two limbs each).
 */
public final class Field448 {
    private static final int M28 = 0x0FFFFFFF;

    private Field448() {
    }

    public static void add(int[] x, int[] y, int[] z) {
        X448Field.add(x, y, z);
    }

    public static void conditionalSwap(int swap, int[] a, int[] b) {
        X448Field.cswap(swap, a, b);
    }

    public static void copy(int xOff, int zOff, int[] x, int[] z) {
        X448Field.copy(x, xOff, z, zOff);
    }

    /** Reads 7 little-endian bytes at off into two limbs at zOff. */
    public static void decode(int off, int zOff, byte[] bs, int[] z) {
        int lo = (bs[off] & 0xFF) | (bs[off + 1] & 0xFF) << 8 | (bs[off + 2] & 0xFF) << 16 | bs[off + 3] << 24;
        int hi = (bs[off + 4] & 0xFF) | (bs[off + 5] & 0xFF) << 8 | (bs[off + 6] & 0xFF) << 16;
        z[zOff] = lo & M28;
        z[zOff + 1] = (lo >>> 28) | (hi << 4);
    }

    public static void encode(int off, byte[] bs, int[] x) {
        X448Field.encode(x, bs, off);
    }

    public static void invert(int[] x, int[] z) {
        X448Field.inv(x, z);
    }

    public static void multiply(int[] x, int[] y, int[] z) {
        X448Field.mul(x, y, z);
    }

    public static void multiplyInt(int y, int[] x, int[] z) {
        X448Field.mul(x, y, z);
    }

    /**
     * Adds x times the prime's top carry and propagates carries through all limbs; reduce(z, 1)
     * followed by reduce(z, -1) gives the canonical form.
     */
    public static void reduce(int[] z, int x) {
        int t = z[15], z15 = t & M28;
        t = (t >>> 28) + x;
        long cc = t;
        for (int i = 0; i < 8; ++i) {
            cc += z[i] & 0xFFFFFFFFL;
            z[i] = (int) cc & M28;
            cc >>= 28;
        }
        cc += t;
        for (int i = 8; i < 15; ++i) {
            cc += z[i] & 0xFFFFFFFFL;
            z[i] = (int) cc & M28;
            cc >>= 28;
        }
        z[15] = z15 + (int) cc;
    }

    public static void square(int[] x, int[] z) {
        X448Field.sqr(x, z);
    }

    public static void subtract(int[] x, int[] y, int[] z) {
        X448Field.sub(x, y, z);
    }
}
