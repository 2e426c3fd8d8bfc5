package unnamed;

import java.util.Arrays;

/**
 * Classic McEliece over GF(2^m) with a Goppa code of degree t and length n: the arithmetic
 * ObfuscatedHelper type 13 needs to expand a private key and to decapsulate.
 */
public final class CodeEngine {
    public final int gfBits;
    public final int gfMask;
    public final int sysN;
    public final int sysT;
    public final int irrBytes;
    public final int condBytes;
    public final int pkRows;
    public final int syndBytes;
    public final int keySize = 256;
    public final boolean usePivots;
    /** Whether n - mt is not a whole number of bytes, so the last syndrome byte has padding bits. */
    public final boolean usePadding;
    public final GaloisField field;
    public final BenesNetwork benes;
    private final int[] polyExponents;
    private final short[] polyCoefficients;

    public CodeEngine(int m, int n, int t, int[] polyExponents, int[] coefficients, boolean usePivots) {
        this.gfBits = m;
        this.gfMask = (1 << m) - 1;
        this.sysN = n;
        this.sysT = t;
        this.irrBytes = t * 2;
        this.condBytes = (1 << (m - 4)) * (2 * m - 1);
        this.pkRows = m * t;
        this.syndBytes = (pkRows + 7) / 8;
        this.usePivots = usePivots;
        this.usePadding = pkRows % 8 != 0;
        this.field = GaloisField.forBits(m);
        this.benes = new BenesNetwork(m, t, n);
        this.polyExponents = polyExponents.clone();
        this.polyCoefficients = new short[polyExponents.length];
        for (int i = 0; i < polyExponents.length; i++) {
            this.polyCoefficients[i] = (short) (coefficients == null ? 1 : coefficients[i]);
        }
    }

    public int privateKeySize() {
        return 40 + irrBytes + condBytes + sysN / 8;
    }

    public int publicKeySize() {
        return pkRows * ((sysN - pkRows + 7) / 8);
    }

    /** f(a) for f of degree sysT (sysT + 1 coefficients, lowest first), by Horner's rule. */
    public short evaluate(short[] f, short a) {
        short r = f[sysT];
        for (int i = sysT - 1; i >= 0; i--) {
            r = field.multiply(r, a);
            r ^= f[i];
        }
        return r;
    }

    /**
     * The 2t syndrome values of the received word r (n bits) for the Goppa polynomial g and the
     * support: the sum over set bits i of support[i]^j / g(support[i])^2.
     */
    public void syndrome(short[] out, short[] g, short[] support, byte[] received) {
        Arrays.fill(out, 0, 2 * sysT, (short) 0);
        for (int i = 0; i < sysN; i++) {
            short c = (short) -((received[i / 8] >> (i % 8)) & 1);
            short e = evaluate(g, support[i]);
            short eInv = field.inverse(field.multiply(e, e));
            for (int j = 0; j < 2 * sysT; j++) {
                out[j] ^= eInv & c;
                eInv = field.multiply(eInv, support[i]);
            }
        }
    }

    /** a * b in GF(2^m)[y] / F(y), both of degree below t. */
    private void polyMultiply(short[] out, short[] a, short[] b) {
        int t = sysT;
        short[] product = new short[2 * t - 1];
        for (int i = 0; i < t; i++) {
            for (int j = 0; j < t; j++) {
                product[i + j] ^= field.multiply(a[i], b[j]);
            }
        }
        for (int i = 2 * t - 2; i >= t; i--) {
            for (int k = 0; k < polyExponents.length; k++) {
                product[i - t + polyExponents[k]] ^= field.multiply(product[i], polyCoefficients[k]);
            }
        }
        System.arraycopy(product, 0, out, 0, t);
    }

    /**
     * Replaces f (an element of GF(2^m)[y] / F(y), t coefficients) by the low t coefficients of
     * its monic minimal polynomial, the Goppa polynomial. Returns 0, or -1 when f's powers are
     * dependent (f is then unchanged).
     */
    public int generateIrreducible(short[] f) {
        int t = sysT;
        short[][] powers = new short[t + 1][t];
        powers[0][0] = 1;
        System.arraycopy(f, 0, powers[1], 0, t);
        for (int j = 2; j <= t; j++) {
            polyMultiply(powers[j], powers[j - 1], f);
        }
        // Solve sum_{j < t} g_j f^j = f^t: rows are coefficient indices, columns powers.
        short[][] a = new short[t][t + 1];
        for (int r = 0; r < t; r++) {
            for (int c = 0; c <= t; c++) {
                a[r][c] = powers[c][r];
            }
        }
        for (int col = 0; col < t; col++) {
            int pivot = col;
            while (pivot < t && a[pivot][col] == 0) {
                pivot++;
            }
            if (pivot == t) {
                return -1;
            }
            short[] swap = a[col];
            a[col] = a[pivot];
            a[pivot] = swap;
            short inv = field.inverse(a[col][col]);
            for (int c = col; c <= t; c++) {
                a[col][c] = field.multiply(a[col][c], inv);
            }
            for (int r = 0; r < t; r++) {
                short factor = a[r][col];
                if (r != col && factor != 0) {
                    for (int c = col; c <= t; c++) {
                        a[r][c] ^= field.multiply(a[col][c], factor);
                    }
                }
            }
        }
        for (int i = 0; i < t; i++) {
            f[i] = a[i][t];
        }
        return 0;
    }

    public static void sortLongs(long[] values, int n) {
        Arrays.sort(values, 0, n);
    }

    /**
     * Builds the parity-check matrix from the Goppa polynomial in sk (offset 40) and the support
     * given by perm, and brings it to systematic form. pi receives the field ordering (changed
     * by the pivot search in the semi-systematic variant, whose pivot columns go to pivots[0]).
     * When pk is not null the non-identity part is written to it, row by row. Returns 0, or -1
     * when perm has repeated values or the matrix has no systematic form.
     */
    public int generatePublicKey(byte[] pk, byte[] sk, int[] perm, short[] pi, long[] pivots) {
        int size = 1 << gfBits;
        long[] buf = new long[size];
        for (int i = 0; i < size; i++) {
            buf[i] = ((long) perm[i] << 31 | i) & 0x7fffffffffffffffL;
        }
        sortLongs(buf, size);
        for (int i = 1; i < size; i++) {
            if ((buf[i - 1] >>> 31) == (buf[i] >>> 31)) {
                return -1;
            }
        }
        for (int i = 0; i < size; i++) {
            pi[i] = (short) (buf[i] & gfMask);
        }
        short[] g = new short[sysT + 1];
        for (int i = 0; i < sysT; i++) {
            g[i] = (short) (LittleEndian.readShort(40 + i * 2, sk) & gfMask);
        }
        g[sysT] = 1;
        int words = (sysN + 63) / 64;
        long[][] mat = new long[pkRows][words];
        short[] support = new short[sysN];
        short[] inv = new short[sysN];
        for (int i = 0; i < sysN; i++) {
            support[i] = BitOps.reverseBits(pi[i], gfBits);
            inv[i] = field.inverse(evaluate(g, support[i]));
        }
        for (int i = 0; i < sysT; i++) {
            for (int j = 0; j < sysN; j++) {
                for (int k = 0; k < gfBits; k++) {
                    mat[i * gfBits + k][j >>> 6] |= (long) ((inv[j] >> k) & 1) << (j & 63);
                }
            }
            for (int j = 0; j < sysN; j++) {
                inv[j] = field.multiply(inv[j], support[j]);
            }
        }
        for (int row = 0; row < pkRows; row++) {
            if (usePivots && row == pkRows - 32) {
                if (moveColumns(mat, pi, pivots) != 0) {
                    return -1;
                }
            }
            int word = row >>> 6;
            long bit = 1L << (row & 63);
            if ((mat[row][word] & bit) == 0) {
                int k = row + 1;
                while (k < pkRows && (mat[k][word] & bit) == 0) {
                    k++;
                }
                if (k == pkRows) {
                    return -1;
                }
                xorRow(mat[row], mat[k]);
            }
            for (int k = 0; k < pkRows; k++) {
                if (k != row && (mat[k][word] & bit) != 0) {
                    xorRow(mat[k], mat[row]);
                }
            }
        }
        if (pk != null) {
            int rowBytes = (sysN - pkRows + 7) / 8;
            Arrays.fill(pk, 0, pkRows * rowBytes, (byte) 0);
            for (int i = 0; i < pkRows; i++) {
                for (int c = pkRows; c < sysN; c++) {
                    int bit = (int) (mat[i][c >>> 6] >>> (c & 63)) & 1;
                    int index = c - pkRows;
                    pk[i * rowBytes + index / 8] |= (byte) (bit << (index % 8));
                }
            }
        }
        return 0;
    }

    private static void xorRow(long[] target, long[] source) {
        for (int i = 0; i < target.length; i++) {
            target[i] ^= source[i];
        }
    }

    private static long get64(long[] row, int column) {
        int word = column >>> 6;
        int shift = column & 63;
        long value = row[word] >>> shift;
        if (shift != 0 && word + 1 < row.length) {
            value |= row[word + 1] << (64 - shift);
        }
        return value;
    }

    private static void put64(long[] row, int column, long value) {
        int word = column >>> 6;
        int shift = column & 63;
        if (shift == 0) {
            row[word] = value;
            return;
        }
        long lowMask = -1L << shift;
        row[word] = (row[word] & ~lowMask) | (value << shift);
        if (word + 1 < row.length) {
            long highMask = (1L << shift) - 1;
            row[word + 1] = (row[word + 1] & ~highMask) | (value >>> (64 - shift));
        }
    }

    /**
     * The semi-systematic step: finds the pivot columns of the last 32 rows within the 64
     * columns from row pkRows - 32 and moves them (in the matrix and in pi) to the front.
     */
    private int moveColumns(long[][] mat, short[] pi, long[] pivots) {
        int row = pkRows - 32;
        long[] buf = new long[32];
        int[] ctz = new int[32];
        for (int i = 0; i < 32; i++) {
            buf[i] = get64(mat[row + i], row);
        }
        pivots[0] = 0;
        for (int i = 0; i < 32; i++) {
            long t = 0;
            for (int j = i; j < 32; j++) {
                t |= buf[j];
            }
            if (t == 0) {
                return -1;
            }
            int s = Long.numberOfTrailingZeros(t);
            ctz[i] = s;
            pivots[0] |= 1L << s;
            for (int j = i + 1; j < 32 && ((buf[i] >>> s) & 1) == 0; j++) {
                buf[i] ^= buf[j];
            }
            for (int j = i + 1; j < 32; j++) {
                if (((buf[j] >>> s) & 1) != 0) {
                    buf[j] ^= buf[i];
                }
            }
        }
        for (int j = 0; j < 32; j++) {
            int k = ctz[j];
            if (k != j) {
                short swap = pi[row + j];
                pi[row + j] = pi[row + k];
                pi[row + k] = swap;
            }
        }
        for (int i = 0; i < pkRows; i++) {
            long t = get64(mat[i], row);
            for (int j = 0; j < 32; j++) {
                long d = ((t >>> j) ^ (t >>> ctz[j])) & 1;
                t ^= d << ctz[j];
                t ^= d << j;
            }
            put64(mat[i], row, t);
        }
        return 0;
    }

    /**
     * The control bits of the Beneš network (2w - 1 layers of n / 2 switches) that applies pi,
     * packed little-endian bit by bit into out.
     */
    public static void controlBits(byte[] out, short[] pi, int w, int n) {
        int[] permutation = new int[n];
        for (int i = 0; i < n; i++) {
            permutation[i] = pi[i] & 0xffff;
        }
        int[] bits = controlBitList(permutation);
        int bytes = bits.length / 8;
        Arrays.fill(out, 0, Math.min(out.length, bytes), (byte) 0);
        for (int k = 0; k < bits.length; k++) {
            out[k >>> 3] |= (byte) (bits[k] << (k & 7));
        }
    }

    /** result[pi[x]] = c[x]. */
    private static int[] composeInv(int[] c, int[] pi) {
        int[] result = new int[c.length];
        for (int x = 0; x < c.length; x++) {
            result[pi[x]] = c[x];
        }
        return result;
    }

    /** The control bits of pi: the first layer, the two half networks interleaved, the last layer. */
    private static int[] controlBitList(int[] pi) {
        int n = pi.length;
        if (n == 2) {
            return new int[]{pi[0]};
        }
        int m = Integer.numberOfTrailingZeros(n);
        int[] p = new int[n];
        int[] q = new int[n];
        int[] identity = new int[n];
        for (int x = 0; x < n; x++) {
            p[x] = pi[x ^ 1];
            q[x] = pi[x] ^ 1;
            identity[x] = x;
        }
        int[] piInv = composeInv(identity, pi);
        int[] nextP = composeInv(p, q);
        int[] nextQ = composeInv(q, p);
        p = nextP;
        q = nextQ;
        int[] c = new int[n];
        for (int x = 0; x < n; x++) {
            c[x] = Math.min(x, p[x]);
        }
        nextP = composeInv(p, q);
        nextQ = composeInv(q, p);
        p = nextP;
        q = nextQ;
        for (int i = 1; i < m - 1; i++) {
            int[] cp = composeInv(c, q);
            nextP = composeInv(p, q);
            nextQ = composeInv(q, p);
            p = nextP;
            q = nextQ;
            for (int x = 0; x < n; x++) {
                c[x] = Math.min(c[x], cp[x]);
            }
        }
        int half = n / 2;
        int[] f = new int[half];
        for (int j = 0; j < half; j++) {
            f[j] = c[2 * j] & 1;
        }
        int[] bigF = new int[n];
        for (int x = 0; x < n; x++) {
            bigF[x] = x ^ f[x / 2];
        }
        int[] fPi = composeInv(bigF, piInv);
        int[] l = new int[half];
        for (int k = 0; k < half; k++) {
            l[k] = fPi[2 * k] & 1;
        }
        int[] bigL = new int[n];
        for (int y = 0; y < n; y++) {
            bigL[y] = y ^ l[y / 2];
        }
        int[] bigM = composeInv(fPi, bigL);
        int[] sub0 = new int[half];
        int[] sub1 = new int[half];
        for (int j = 0; j < half; j++) {
            sub0[j] = bigM[2 * j] / 2;
            sub1[j] = bigM[2 * j + 1] / 2;
        }
        int[] z0 = controlBitList(sub0);
        int[] z1 = controlBitList(sub1);
        int[] result = new int[half + z0.length + z1.length + half];
        System.arraycopy(f, 0, result, 0, half);
        for (int i = 0; i < z0.length; i++) {
            result[half + 2 * i] = z0[i];
            result[half + 2 * i + 1] = z1[i];
        }
        System.arraycopy(l, 0, result, half + z0.length + z1.length, half);
        return result;
    }
}
