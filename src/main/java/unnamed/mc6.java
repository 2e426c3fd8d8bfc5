package unnamed;

import java.math.BigInteger;

/**
 * An element of an elliptic curve's field (BouncyCastle ECFieldElement): a add, b addOne, d
 * divide, g fieldSize, h invert, i isOne, j isZero, k multiply, l multiplyMinusProduct, m
 * multiplyPlusProduct, n negate, o sqrt, p square, q squarePlusProduct, r squarePow, t testBitZero,
 * u toBigInteger.
 */
public abstract class mc6 {
    public abstract mc6 a(mc6 b);

    public abstract mc6 b();

    public abstract mc6 d(mc6 b);

    public abstract int g();

    public abstract mc6 h();

    public abstract mc6 k(mc6 b);

    public abstract mc6 n();

    public abstract mc6 o();

    public abstract mc6 p();

    public abstract BigInteger u();

    /** Subtraction; in characteristic two it is the same as addition. */
    public mc6 s(mc6 b) {
        return a(b.n());
    }

    public boolean i() {
        return u().bitLength() == 1;
    }

    public boolean j() {
        return u().signum() == 0;
    }

    /** this * b - x * y */
    public mc6 l(mc6 b, mc6 x, mc6 y) {
        return k(b).s(x.k(y));
    }

    /** this * b + x * y */
    public mc6 m(mc6 b, mc6 x, mc6 y) {
        return k(b).a(x.k(y));
    }

    /** this^2 + x * y */
    public mc6 q(mc6 x, mc6 y) {
        return p().a(x.k(y));
    }

    /** this squared pow times. */
    public mc6 r(int pow) {
        mc6 r = this;
        for (int i = 0; i < pow; ++i) {
            r = r.p();
        }
        return r;
    }

    public boolean t() {
        return u().testBit(0);
    }

    public int bitLength() {
        return u().bitLength();
    }

    @Override
    public String toString() {
        return u().toString(16);
    }
}
