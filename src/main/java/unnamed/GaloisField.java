package unnamed;

/**
 * Arithmetic in GF(2^m), elements as the low m bits of a short. The field polynomial is given by
 * its terms below z^m, e.g. z^12 + z^3 + 1 is m 12 with low terms 0b1001.
 */
public final class GaloisField {
    public final int bits;
    public final int mask;
    /** The field polynomial including z^m. */
    public final int modulus;

    public GaloisField(int bits, int lowTerms) {
        this.bits = bits;
        this.mask = (1 << bits) - 1;
        this.modulus = (1 << bits) | lowTerms;
    }

    /** The field of Classic McEliece for m 12 (z^12 + z^3 + 1) or 13 (z^13 + z^4 + z^3 + z + 1). */
    public static GaloisField forBits(int bits) {
        switch (bits) {
            case 12:
                return new GaloisField(12, 0b1001);
            case 13:
                return new GaloisField(13, 0b11011);
            default:
                throw new IllegalArgumentException("no field for " + bits + " bits");
        }
    }

    /** The carry-less product of a and b, not reduced (up to 2m - 1 bits). */
    public int mulWide(short a, short b) {
        int x = a & mask;
        int y = b & mask;
        int product = 0;
        for (int i = 0; i < bits; i++) {
            product ^= x * (y & (1 << i));
        }
        return product;
    }

    /** product reduced modulo the field polynomial, without branches on its bits. */
    public short reduce(int product) {
        int t = product;
        for (int i = 2 * bits - 2; i >= bits; i--) {
            int bit = -((t >>> i) & 1);
            t ^= (modulus << (i - bits)) & bit;
        }
        return (short) (t & mask);
    }

    public short multiply(short a, short b) {
        return reduce(mulWide(a, b));
    }

    public short square(short a) {
        return multiply(a, a);
    }

    /** a^(2^m - 2), which is 1/a for a nonzero a (and 0 for 0). */
    public short inverse(short a) {
        short result = 1;
        short base = (short) (a & mask);
        int exponent = (1 << bits) - 2;
        while (exponent != 0) {
            if ((exponent & 1) != 0) {
                result = multiply(result, base);
            }
            base = square(base);
            exponent >>>= 1;
        }
        return result;
    }

    /** num / den. */
    public short fraction(short den, short num) {
        return multiply(inverse(den), num);
    }
}
