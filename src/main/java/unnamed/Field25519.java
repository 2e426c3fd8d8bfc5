package unnamed;

import org.bouncycastle.math.ec.rfc7748.X25519Field;

/**
 * Arithmetic in GF(2^255 - 19) on ten 25/26-bit limbs, handing on to BouncyCastle's X25519Field.
 * decode and encode work on 16-byte halves (five limbs each).
 */
public final class Field25519 {
    private static final int M25 = 0x01FFFFFF;
    private static final int M26 = 0x03FFFFFF;

    private Field25519() {
    }

    public static void add(int[] x, int[] y, int[] z) {
        X25519Field.add(x, y, z);
    }

    /** zp = x + y and zm = x - y. */
    public static void addSub(int[] x, int[] y, int[] zp, int[] zm) {
        X25519Field.apm(x, y, zp, zm);
    }

    public static void conditionalSwap(int swap, int[] a, int[] b) {
        X25519Field.cswap(swap, a, b);
    }

    public static void copy(int xOff, int zOff, int[] x, int[] z) {
        X25519Field.copy(x, xOff, z, zOff);
    }

    /** Reads 16 little-endian bytes at off into five limbs at zOff. */
    public static void decode(int off, int zOff, byte[] bs, int[] z) {
        int t0 = decode32(bs, off), t1 = decode32(bs, off + 4);
        int t2 = decode32(bs, off + 8), t3 = decode32(bs, off + 12);
        z[zOff] = t0 & M26;
        z[zOff + 1] = ((t1 << 6) | (t0 >>> 26)) & M26;
        z[zOff + 2] = ((t2 << 12) | (t1 >>> 20)) & M25;
        z[zOff + 3] = ((t3 << 19) | (t2 >>> 13)) & M26;
        z[zOff + 4] = t3 >>> 7;
    }

    /** Writes the five limbs at xOff as 16 little-endian bytes at off. */
    public static void encode(int xOff, int off, byte[] bs, int[] x) {
        int x0 = x[xOff], x1 = x[xOff + 1], x2 = x[xOff + 2], x3 = x[xOff + 3], x4 = x[xOff + 4];
        encode32(x0 | (x1 << 26), bs, off);
        encode32((x1 >>> 6) | (x2 << 20), bs, off + 4);
        encode32((x2 >>> 12) | (x3 << 13), bs, off + 8);
        encode32((x3 >>> 19) | (x4 << 7), bs, off + 12);
    }

    public static void invert(int[] x, int[] z) {
        X25519Field.inv(x, z);
    }

    public static void multiply(int[] x, int[] y, int[] z) {
        X25519Field.mul(x, y, z);
    }

    /** z = x * 121666, the curve's (A + 2) / 4. */
    public static void multiplyA24(int[] x, int[] z) {
        X25519Field.mul(x, 121666, z);
    }

    public static void normalize(int[] z) {
        X25519Field.normalize(z);
    }

    public static void square(int[] x, int[] z) {
        X25519Field.sqr(x, z);
    }

    public static void subtract(int[] x, int[] y, int[] z) {
        X25519Field.sub(x, y, z);
    }

    private static int decode32(byte[] bs, int off) {
        return (bs[off] & 0xFF) | (bs[off + 1] & 0xFF) << 8 | (bs[off + 2] & 0xFF) << 16 | bs[off + 3] << 24;
    }

    private static void encode32(int n, byte[] bs, int off) {
        bs[off] = (byte) n;
        bs[off + 1] = (byte) (n >>> 8);
        bs[off + 2] = (byte) (n >>> 16);
        bs[off + 3] = (byte) (n >>> 24);
    }
}
