package unnamed;

/** Arithmetic in GF(2^8) with the polynomial x^8 + x^4 + x^3 + x^2 + 1 (HQC's GF calculator). */
public final class Gf {
    private static final int POLYNOMIAL = 0x11D;

    private Gf() {
    }

    /** The product of two field elements, computed without branches on their values. */
    public static int multiply(int a, int b) {
        a &= 0xff;
        b &= 0xff;
        int product = 0;
        for (int i = 0; i < 8; i++) {
            product ^= (a << i) & -((b >> i) & 1);
        }
        for (int bit = 14; bit >= 8; bit--) {
            product ^= (POLYNOMIAL << (bit - 8)) & -((product >> bit) & 1);
        }
        return product;
    }
}
