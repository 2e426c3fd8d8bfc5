package unnamed;

/**
 * ML-KEM (FIPS 203) polynomials over Z_3329 of 256 coefficients. Kind 2 is one polynomial, its
 * coefficients in {@link #d} (a short[]); kind 3 is a vector of the engine's k polynomials, in
 * {@link #d} (an ok[]), with k in {@link #b}.
 */
public final class ok {
    private static final int Q = 3329;
    private static final int N = 256;
    // 128^-1 mod q, the factor that ends the inverse NTT.
    private static final int INVERSE_128 = 3303;
    // ZETAS[i] = 17^BitRev7(i) mod q; GAMMAS[i] = 17^(2·BitRev7(i) + 1) mod q.
    private static final int[] ZETAS = new int[128];
    private static final int[] GAMMAS = new int[128];

    static {
        for (int index = 0; index < 128; index++) {
            int reversed = Integer.reverse(index) >>> 25;
            ZETAS[index] = power(17, reversed);
            GAMMAS[index] = power(17, 2 * reversed + 1);
        }
    }

    public final int kind;
    public final Object d;
    public final int b;

    public ok(KyberEngineView engine, int kind) {
        this.kind = kind;
        if (kind == 3) {
            int k = engine.getK();
            ok[] polynomials = new ok[k];
            for (int index = 0; index < k; index++) {
                polynomials[index] = new ok(engine, 2);
            }
            this.d = polynomials;
            this.b = k;
        } else {
            this.d = new short[N];
            this.b = 1;
        }
    }

    private static int power(int base, int exponent) {
        int result = 1;
        for (int step = 0; step < exponent; step++) {
            result = result * base % Q;
        }
        return result;
    }

    private short[] coefficients() {
        return (short[]) d;
    }

    private ok[] polynomials() {
        return (ok[]) d;
    }

    /** Kind 3: ByteDecode_12 of the vector from the start of bytes (384 bytes a polynomial). */
    public void f(byte[] bytes) {
        ok[] polynomials = polynomials();
        for (int poly = 0; poly < polynomials.length; poly++) {
            short[] target = polynomials[poly].coefficients();
            int base = poly * 384;
            for (int pair = 0; pair < N / 2; pair++) {
                int b0 = bytes[base + 3 * pair] & 0xff;
                int b1 = bytes[base + 3 * pair + 1] & 0xff;
                int b2 = bytes[base + 3 * pair + 2] & 0xff;
                target[2 * pair] = (short) ((b0 | ((b1 & 0x0f) << 8)) % Q);
                target[2 * pair + 1] = (short) (((b1 >> 4) | (b2 << 4)) % Q);
            }
        }
    }

    /** Kind 3: the NTT of every polynomial. */
    public void s() {
        for (ok polynomial : polynomials()) {
            polynomial.ntt();
        }
    }

    private void ntt() {
        short[] f = coefficients();
        int zetaIndex = 1;
        for (int len = 128; len >= 2; len /= 2) {
            for (int start = 0; start < N; start += 2 * len) {
                int zeta = ZETAS[zetaIndex++];
                for (int j = start; j < start + len; j++) {
                    int t = zeta * Math.floorMod(f[j + len], Q) % Q;
                    int value = Math.floorMod(f[j], Q);
                    f[j + len] = (short) Math.floorMod(value - t, Q);
                    f[j] = (short) ((value + t) % Q);
                }
            }
        }
    }

    /** Kind 2: the inverse NTT, including the factor 128^-1. */
    public void r() {
        short[] f = coefficients();
        int zetaIndex = 127;
        for (int len = 2; len <= 128; len *= 2) {
            for (int start = 0; start < N; start += 2 * len) {
                int zeta = ZETAS[zetaIndex--];
                for (int j = start; j < start + len; j++) {
                    int t = Math.floorMod(f[j], Q);
                    int upper = Math.floorMod(f[j + len], Q);
                    f[j] = (short) ((t + upper) % Q);
                    f[j + len] = (short) (zeta * Math.floorMod(upper - t, Q) % Q);
                }
            }
        }
        for (int index = 0; index < N; index++) {
            f[index] = (short) (Math.floorMod(f[index], Q) * INVERSE_128 % Q);
        }
    }

    /** Kind 2: every coefficient reduced into 0..q-1. */
    public void u() {
        short[] f = coefficients();
        for (int index = 0; index < N; index++) {
            f[index] = (short) Math.floorMod(f[index], Q);
        }
    }

    /** Kind 2: q subtracted from every coefficient that is at least q. */
    public void e() {
        short[] f = coefficients();
        for (int index = 0; index < N; index++) {
            int value = f[index] - Q;
            value += (value >> 31) & Q;
            f[index] = (short) value;
        }
    }

    /**
     * out (kind 2) becomes the sum over i of first[i] times second[i] in the NTT domain
     * (MultiplyNTTs of FIPS 203), reduced into 0..q-1.
     */
    public static void q(ok out, ok first, ok second, KyberEngineView engine) {
        short[] result = out.coefficients();
        int[] sum = new int[N];
        ok[] left = first.polynomials();
        ok[] right = second.polynomials();
        for (int poly = 0; poly < left.length; poly++) {
            short[] a = left[poly].coefficients();
            short[] b = right[poly].coefficients();
            for (int index = 0; index < N / 2; index++) {
                int a0 = Math.floorMod(a[2 * index], Q);
                int a1 = Math.floorMod(a[2 * index + 1], Q);
                int b0 = Math.floorMod(b[2 * index], Q);
                int b1 = Math.floorMod(b[2 * index + 1], Q);
                int c0 = (a0 * b0 + (a1 * b1 % Q) * GAMMAS[index]) % Q;
                int c1 = (a0 * b1 + a1 * b0) % Q;
                sum[2 * index] = (sum[2 * index] + c0) % Q;
                sum[2 * index + 1] = (sum[2 * index + 1] + c1) % Q;
            }
        }
        for (int index = 0; index < N; index++) {
            result[index] = (short) sum[index];
        }
    }
}
