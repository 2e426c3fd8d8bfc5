package unnamed;

/**
 * Multiplication of binary polynomials modulo x^n - 1 (HQC's GF2PolynomialCalculator), on
 * polynomials of limbCount 64-bit words; mask keeps the bits of the top word below n.
 */
public final class Ring {
    public final int limbCount;
    public final int degree;
    public final long mask;

    public Ring(int limbCount, int degree, long mask) {
        this.limbCount = limbCount;
        this.degree = degree;
        this.mask = mask;
    }

    /** out = a * b mod (x^n - 1); out may be one of the inputs. */
    public void multiply(long[] out, long[] a, long[] b) {
        long[] product = new long[limbCount << 1];
        for (int i = 0; i < limbCount; i++) {
            long word = a[i];
            for (int bit = 0; bit < 64; bit++) {
                long take = -((word >>> bit) & 1L);
                for (int j = 0; j < limbCount; j++) {
                    long value = b[j] & take;
                    product[i + j] ^= value << bit;
                    if (bit != 0) {
                        product[i + j + 1] ^= value >>> (64 - bit);
                    }
                }
            }
        }
        int shift = degree & 63;
        for (int i = 0; i < limbCount; i++) {
            long high = product[i + limbCount - 1] >>> shift;
            long carry = shift == 0 ? 0L : product[i + limbCount] << (64 - shift);
            out[i] = product[i] ^ high ^ carry;
        }
        out[limbCount - 1] &= mask;
    }
}
