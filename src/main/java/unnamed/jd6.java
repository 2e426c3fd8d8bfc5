package unnamed;

/**
 * The parts of the additive FFT (Gao and Mateer) over GF(2^8) with which HQC finds the roots of
 * its error locator polynomial.
 */
public final class jd6 {
    private jd6() {
    }

    /**
     * The 2^setSize subset sums of set: entry i is the XOR of set[j] for every bit j set in i.
     */
    public static void c(int setSize, int[] subsetSums, int[] set) {
        subsetSums[0] = 0;
        for (int index = 0; index < setSize; index++) {
            int half = 1 << index;
            for (int lower = 0; lower < half; lower++) {
                subsetSums[half + lower] = set[index] ^ subsetSums[lower];
            }
        }
    }

    /**
     * Radix conversion of f, 2^mf coefficients: f(x) = f0(x^2 + x) + x·f1(x^2 + x), with
     * 2^(mf - 1) coefficients written to each of f0 and f1. fft is the FFT size of the parameter
     * set (f0 and f1 hold at least 2^(mf - 1) entries).
     */
    public static void b(int mf, int fft, int[] f0, int[] f1, int[] f) {
        int[] coefficients = new int[1 << mf];
        System.arraycopy(f, 0, coefficients, 0, Math.min(f.length, coefficients.length));
        radix(f0, f1, coefficients, mf);
    }

    private static void radix(int[] f0, int[] f1, int[] f, int mf) {
        if (mf == 1) {
            f0[0] = f[0];
            f1[0] = f[1];
            return;
        }
        // f = Q·(x^(2n) + x^n) + R with n = 2^(mf - 2); x^(2n) + x^n is (x^2 + x)^n.
        int n = 1 << (mf - 2);
        int[] quotient = new int[2 * n];
        int[] remainder = new int[2 * n];
        for (int index = 0; index < n; index++) {
            quotient[n + index] = f[3 * n + index];
            quotient[index] = f[2 * n + index] ^ f[3 * n + index];
            remainder[index] = f[index];
            remainder[n + index] = f[n + index] ^ quotient[index];
        }
        int[] quotient0 = new int[n];
        int[] quotient1 = new int[n];
        int[] remainder0 = new int[n];
        int[] remainder1 = new int[n];
        radix(quotient0, quotient1, quotient, mf - 1);
        radix(remainder0, remainder1, remainder, mf - 1);
        for (int index = 0; index < n; index++) {
            f0[index] = remainder0[index];
            f0[n + index] = quotient0[index];
            f1[index] = remainder1[index];
            f1[n + index] = quotient1[index];
        }
    }

    /**
     * Evaluates f, whose coefficients from fCoeffs on are zero, at the 2^m points spanned by
     * betas[0..m-1]: w[i] = f(XOR of betas[j] for every bit j set in i). mf (f has at most
     * 2^mf coefficients) and fft size the recursion of the reference algorithm; the values are
     * the same.
     */
    public static void a(int[] w, int[] f, int fCoeffs, int m, int mf, int[] betas, int fft) {
        int count = Math.min(fCoeffs, f.length);
        int[] points = new int[1 << m];
        c(m, points, betas);
        for (int index = 0; index < points.length; index++) {
            int point = points[index];
            int value = 0;
            for (int coefficient = count - 1; coefficient >= 0; coefficient--) {
                value = qg5.d(value, point) ^ f[coefficient];
            }
            w[index] = value;
        }
    }
}
