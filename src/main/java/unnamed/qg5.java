package unnamed;

/**
 * Arithmetic in GF(2^8) modulo x^8 + x^4 + x^3 + x^2 + 1, the field of HQC's Reed-Solomon code.
 * Both operations run without branches on their inputs.
 */
public final class qg5 {
    private static final int MODULUS = 0x11D;

    private qg5() {
    }

    /** The product of a and b (field elements below 2^16 are reduced as polynomials). */
    public static int d(int a, int b) {
        int product = 0;
        for (int bit = 0; bit < 16; bit++) {
            product ^= (a & -((b >> bit) & 1)) << bit;
        }
        for (int bit = 30; bit >= 8; bit--) {
            product ^= (MODULUS << (bit - 8)) & -((product >> bit) & 1);
        }
        return product;
    }

    /** The inverse of a, computed as a^254; 0 gives 0. */
    public static int c(int a) {
        int square = d(a, a);
        int result = square;
        for (int step = 0; step < 6; step++) {
            square = d(square, square);
            result = d(result, square);
        }
        return result;
    }
}
