/*
 * Holds an element of the 283-bit binary field as five 64-bit words, with the lowest bits in x[0]
 * and the highest in x[4]. Addition, adding one, equality and the zero and one tests work word by
 * word in this class. Products, squares, reduction and the inversion chain are computed by pw5
 * routines writing into fresh arrays. Each operation returns a new element, except r with a count
 * below one and n, which return this.
 */
package unnamed;

import java.math.BigInteger;

public final class GF2m283FieldElement extends pz0 {
    /**
     * Five words hold 320 bits, of which the low 283 carry the value; the BigInteger constructor
     * enforces that bound.
     */
    public final long[] x;

    /**
     * Rejects null, negative values and anything over 283 bits: 2^283 has bitLength 284 and fails,
     * while 2^283 - 1 passes. cb5.k then fills the word array.
     */
    public GF2m283FieldElement(BigInteger value) {
        if (value == null || value.signum() < 0 || value.bitLength() > 283) {
            Preconditions.invalidArgument("x value invalid for SecT283FieldElement");
            throw null;
        }
        x = cb5.k(283, value);
    }

    // Addition is a word-wise xor.
    @Override
    public final mc6 a(mc6 other) {
        long[] y = ((GF2m283FieldElement) other).x;
        long[] z = {x[0] ^ y[0], x[1] ^ y[1], x[2] ^ y[2], x[3] ^ y[3], x[4] ^ y[4]};
        return new GF2m283FieldElement(z);
    }

    @Override
    public final mc6 b() {
        // Flipping bit 0 adds the field element 1, since addition is xor.
        long[] z = {x[0] ^ 1L, x[1], x[2], x[3], x[4]};
        return new GF2m283FieldElement(z);
    }

    @Override
    public final mc6 d(mc6 other) {
        // Division is this times the inverse of other, so dividing by zero reaches the zero check
        // in h.
        return k(other.h());
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof GF2m283FieldElement) {
                long[] y = ((GF2m283FieldElement) o).x;
                for (int i = 4; i >= 0; i--) {
                    if (this.x[i] != y[i]) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int g() {
        return 283;
    }

    // Inversion through a fixed chain of squarings and multiplications; zero has no inverse.
    @Override
    public final mc6 h() {
        // The loop only tests whether some word is nonzero. The first nonzero word runs the whole
        // chain once on all of x, and only the zero element falls through to invalidState.
        long[] z = new long[5];
        for (int i = 0; i < 5; i++) {
            if (x[i] != 0L) {
                long[] t0 = new long[5];
                long[] t1 = new long[5];
                pw5.i(x, t0);
                pw5.g(t0, x, t0);
                pw5.j(2, t0, t1);
                pw5.g(t1, t0, t1);
                pw5.j(4, t1, t0);
                pw5.g(t0, t1, t0);
                pw5.j(8, t0, t1);
                pw5.g(t1, t0, t1);
                pw5.i(t1, t1);
                pw5.g(t1, x, t1);
                pw5.j(17, t1, t0);
                pw5.g(t0, t1, t0);
                pw5.i(t0, t0);
                pw5.g(t0, x, t0);
                pw5.j(35, t0, t1);
                pw5.g(t1, t0, t1);
                pw5.j(70, t1, t0);
                pw5.g(t0, t1, t0);
                pw5.i(t0, t0);
                pw5.g(t0, x, t0);
                pw5.j(141, t0, t1);
                pw5.g(t1, t0, t1);
                pw5.i(t1, z);
                return new GF2m283FieldElement(z);
            }
        }
        Preconditions.invalidState();
        return null;
    }

    @Override
    public final int hashCode() {
        // Equal elements get equal hashes, since both equals and w66.v here use the same five
        // words.
        return w66.v(x, 5) ^ 0x2b33ab;
    }

    @Override
    public final boolean i() {
        // True only for the element 1: word 0 equals 1 and all higher words are zero.
        if (x[0] == 1L) {
            for (int i = 1; i < 5; i++) {
                if (x[i] != 0L) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean j() {
        for (int i = 0; i < 5; i++) {
            if (x[i] != 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final mc6 k(mc6 other) {
        long[] z = new long[5];
        long[] y = ((GF2m283FieldElement) other).x;
        pw5.g(this.x, y, z);
        return new GF2m283FieldElement(z);
    }

    @Override
    public final mc6 l(mc6 b, mc6 c, mc6 d) {
        // l and m give the same result; both compute this * b + c * d.
        return m(b, c, d);
    }

    // this * b + c * d, reduced once at the end.
    @Override
    public final mc6 m(mc6 b, mc6 c, mc6 d) {
        long[] bx = ((GF2m283FieldElement) b).x;
        long[] cx = ((GF2m283FieldElement) c).x;
        long[] dx = ((GF2m283FieldElement) d).x;
        // Nine words cover an unreduced product of two 283-bit values, which has at most 565 bits;
        // pw5.h brings the sum back to five words.
        long[] sum = new long[9];
        long[] product = new long[10];
        pw5.d(this.x, bx, product);
        pw5.a(sum, product, sum);
        long[] product2 = new long[10];
        pw5.d(cx, dx, product2);
        pw5.a(sum, product2, sum);
        long[] z = new long[5];
        pw5.h(sum, z);
        return new GF2m283FieldElement(z);
    }

    @Override
    public final mc6 n() {
        return this;
    }

    // Square root from the even and odd bit halves.
    @Override
    public final mc6 o() {
        long[] z = new long[5];
        long[] odd = new long[5];
        long u0 = pf6.e(x[0]);
        long u1 = pf6.e(x[1]);
        odd[0] = u0 >>> 32 | u1 & ~0xffffffffL;
        long u2 = pf6.e(x[2]);
        long u3 = pf6.e(x[3]);
        odd[1] = u2 >>> 32 | u3 & ~0xffffffffL;
        long u4 = pf6.e(x[4]);
        odd[2] = u4 >>> 32;
        pw5.g(odd, pw5.a, z);
        z[0] ^= u0 & 0xffffffffL | u1 << 32;
        z[1] ^= u2 & 0xffffffffL | u3 << 32;
        z[2] ^= 0xffffffffL & u4;
        return new GF2m283FieldElement(z);
    }

    @Override
    public final mc6 p() {
        long[] z = new long[5];
        pw5.i(x, z);
        return new GF2m283FieldElement(z);
    }

    // this^2 + b * c, reduced once at the end.
    @Override
    public final mc6 q(mc6 b, mc6 c) {
        long[] bx = ((GF2m283FieldElement) b).x;
        long[] cx = ((GF2m283FieldElement) c).x;
        long[] sum = new long[9];
        long[] squared = new long[9];
        pw5.f(this.x, squared);
        pw5.a(sum, squared, sum);
        long[] product = new long[10];
        pw5.d(bx, cx, product);
        pw5.a(sum, product, sum);
        long[] z = new long[5];
        pw5.h(sum, z);
        return new GF2m283FieldElement(z);
    }

    @Override
    public final mc6 r(int count) {
        // A count below one returns this itself, so r(0) and negative counts change nothing.
        if (count < 1) {
            return this;
        }
        long[] z = new long[5];
        pw5.j(count, x, z);
        return new GF2m283FieldElement(z);
    }

    @Override
    public final boolean t() {
        return (x[0] & 1L) != 0L;
    }

    @Override
    public final BigInteger u() {
        // Word i is written at byte offset (4 - i) * 8, so x[4] fills bytes 0-7 as the most
        // significant part and x[0] fills bytes 32-39. Signum 1 keeps the result non-negative, and
        // zero words are skipped because the array already holds zeros.
        byte[] bytes = new byte[40];
        for (int i = 0; i < 5; i++) {
            long word = x[i];
            if (word != 0L) {
                nc5.q((4 - i) << 3, word, bytes);
            }
        }
        return new BigInteger(1, bytes);
    }

    // Half-trace: repeated double squaring with the original value added back.
    @Override
    public final mc6 v() {
        long[] z = new long[5];
        long[] wide = new long[9];
        z[0] = x[0];
        z[1] = x[1];
        z[2] = x[2];
        z[3] = x[3];
        z[4] = x[4];
        // i runs 1, 3, ..., 281, so the body runs 141 times, each time applying two squarings and
        // then adding x.
        for (int i = 1; i < 283; i += 2) {
            pw5.f(z, wide);
            pw5.h(wide, z);
            pw5.f(z, wide);
            pw5.h(wide, z);
            z[0] ^= x[0];
            z[1] ^= x[1];
            z[2] ^= x[2];
            z[3] ^= x[3];
            z[4] ^= x[4];
        }
        return new GF2m283FieldElement(z);
    }

    @Override
    public final boolean w() {
        return true;
    }

    @Override
    public final int x() {
        // Bit 15 of x[4] is bit 4 * 64 + 15 = 271 of the element; the result is that bit xor bit
        // 0.
        return (int) (x[0] ^ (x[4] >>> 15)) & 1;
    }

    /**
     * Keeps the given array without copying it, so a caller must hand over a five-word array that
     * nothing changes afterwards.
     */
    public GF2m283FieldElement(long[] x) {
        this.x = x;
    }
}
