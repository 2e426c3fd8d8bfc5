/*
 * Holds a 163-bit binary field element as three 64-bit words, low word first, and implements the
 * mc6 arithmetic on it. Addition is word-wise XOR, so no carries arise; products and squares are
 * built double-width with mw5.c or pf6.c and folded back to three words by mw5.f. Inversion,
 * division, repeated squaring and the v() loop reuse these primitives. Most operations return a
 * new instance; n() and r() with a count below 1 return this.
 */
package unnamed;

import java.math.BigInteger;

public final class SecT163FieldElement extends pz0 {
    public final long[] words;

    /**
     * Accepts only non-null, non-negative values of at most 163 bits; 2^163 has bitLength 164 and
     * is rejected, as is -1.
     */
    public SecT163FieldElement(BigInteger bigInteger) {
        if (bigInteger != null) {
            if (bigInteger.signum() >= 0 && bigInteger.bitLength() <= 163) {
                this.words = cb5.k(163, bigInteger);
                return;
            }
        }
        Failures.invalidArgument("x value invalid for SecT163FieldElement");
        throw null;
    }

    /**
     * Stored without a copy or check; methods read words[0] to words[2], so the array needs three
     * entries, and later writes to it change this element.
     */
    public SecT163FieldElement(long[] words) {
        this.words = words;
    }

    @Override
    public final mc6 a(mc6 rawX) {
        long[] xWords = ((SecT163FieldElement) rawX).words;
        long[] words = this.words;
        // Addition over GF(2) is bitwise XOR, word by word.
        long x0 = words[0] ^ xWords[0];
        long x1 = words[1] ^ xWords[1];
        long x2 = words[2] ^ xWords[2];
        long[] result = {x0, x1, x2};
        return new SecT163FieldElement(result);
    }

    @Override
    public final mc6 b() {
        long[] words = this.words;
        long x0 = words[0] ^ 1L;
        long x1 = words[1];
        long x2 = words[2];
        long[] result = {x0, x1, x2};
        return new SecT163FieldElement(result);
    }

    @Override
    public final mc6 d(mc6 mc) {
        // Division multiplies by the inverse of the divisor, so a divisor that h() rejects fails
        // the same way here.
        return k(mc.h());
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SecT163FieldElement)) {
            return false;
        }

        long[] otherWords = ((SecT163FieldElement) other).words;
        for (int i = 2; i >= 0; i--) {
            if (this.words[i] != otherWords[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int g() {
        return 163;
    }

    @Override
    public final mc6 h() {
        long[] result = new long[3];
        long[] thisWords = this.words;
        // ma5.n, the same condition j() reports, decides whether inversion is attempted; when it
        // holds, Failures.notInvertible is called instead.
        if (!ma5.n(thisWords)) {

            // inversion through a chain of repeated squarings and multiplications
            long[] temp0 = new long[3];
            long[] temp1 = new long[3];
            long[] temp2 = new long[3 << 1];
            // One squaring opens the chain, then mw5.g runs of 1, 1, 3, 3, 9, 9, 27, 27 and 81
            // squarings each precede an mw5.e multiply, 162 squarings in all; temp0 and temp1 are
            // reused, so the order must stay.
            pf6.c(3, thisWords, temp2);
            mw5.f(temp2, temp0);
            mw5.g(1, temp0, temp1);
            mw5.e(temp0, temp1, temp0);
            mw5.g(1, temp1, temp1);
            mw5.e(temp0, temp1, temp0);
            mw5.g(3, temp0, temp1);
            mw5.e(temp0, temp1, temp0);
            mw5.g(3, temp1, temp1);
            mw5.e(temp0, temp1, temp0);
            mw5.g(9, temp0, temp1);
            mw5.e(temp0, temp1, temp0);
            mw5.g(9, temp1, temp1);
            mw5.e(temp0, temp1, temp0);
            mw5.g(27, temp0, temp1);
            mw5.e(temp0, temp1, temp0);
            mw5.g(27, temp1, temp1);
            mw5.e(temp0, temp1, temp0);
            mw5.g(81, temp0, temp1);
            mw5.e(temp0, temp1, result);

            return new SecT163FieldElement(result);
        }
        Failures.notInvertible();
        return null;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three words that equals compares, so equal elements hash alike.
        return w66.v(words, 3) ^ 163763;
    }

    @Override
    public final boolean i() {
        long[] words = this.words;
        // True only for the words {1, 0, 0}, the element one.
        if (words[0] == 1L) {
            for (int i = 1; i < 3; ++i) {
                if (words[i] != 0L) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean j() {
        return ma5.n(words);
    }

    @Override
    public final mc6 k(mc6 mc) {
        long[] result = new long[3];
        long[] otherWords = ((SecT163FieldElement) mc).words;
        mw5.e(this.words, otherWords, result);
        return new SecT163FieldElement(result);
    }

    @Override
    public final mc6 l(mc6 rawX, mc6 rawY, mc6 rawZ) {
        return m(rawX, rawY, rawZ);
    }

    @Override
    public final mc6 m(mc6 rawX, mc6 rawY, mc6 rawZ) {
        long[] xWords = ((SecT163FieldElement) rawX).words;
        long[] yWords = ((SecT163FieldElement) rawY).words;
        long[] zWords = ((SecT163FieldElement) rawZ).words;

        // Both products are summed unreduced in this six-word buffer and folded once at the end
        // rather than each on its own.
        long[] result = new long[6];
        long[] tempWords = new long[8];

        mw5.c(this.words, xWords, tempWords);
        mw5.a(result, tempWords, result);

        long[] tempWords2 = new long[8];
        mw5.c(yWords, zWords, tempWords2);
        mw5.a(result, tempWords2, result);

        long[] resultWords = new long[3];
        mw5.f(result, resultWords);
        return new SecT163FieldElement(resultWords);
    }

    @Override
    public final mc6 n() {
        return this;
    }

    @Override
    public final mc6 o() {
        long[] result = new long[3];
        long[] r = new long[3];

        // split each word into its even and odd bit halves
        long u0, u1, u2;
        u0 = pf6.e(this.words[0]);
        u1 = pf6.e(this.words[1]);
        // r gathers the high halves: u0's in the low 32 bits of r[0], u1's in its top 32 bits,
        // u2's in r[1], leaving r[2] zero.
        r[0] = (u0 >>> 32) | (u1 & 0xFFFFFFFF00000000L);
        u2 = pf6.e(this.words[2]);
        r[1] = (u2 >>> 32);

        // The high-half operand is multiplied by the constant mw5.a, and the low halves are XORed
        // into that product below.
        mw5.e(r, mw5.a, result);

        result[0] ^= (u0 & 0x00000000FFFFFFFFL) | (u1 << 32);
        result[1] ^= (u2 & 0x00000000FFFFFFFFL);
        return new SecT163FieldElement(result);
    }

    @Override
    public final mc6 p() {
        long[] result = new long[3];
        long[] temp = new long[3 << 1];

        // pf6.c spreads the three words into six and mw5.f folds them back, the same squaring that
        // opens h().
        pf6.c(3, words, temp);
        mw5.f(temp, result);

        return new SecT163FieldElement(result);
    }

    @Override
    public final mc6 q(mc6 rawX, mc6 rawY) {
        long[] xWords = ((SecT163FieldElement) rawX).words;
        long[] yWords = ((SecT163FieldElement) rawY).words;

        long[] result = new long[3 << 1];
        long[] tempWords = new long[3 << 1];

        // Computes this² + x·y, adding both parts unreduced before a single fold.
        pf6.c(3, this.words, tempWords);
        mw5.a(result, tempWords, result);

        long[] productWords = new long[8];
        mw5.c(xWords, yWords, productWords);
        mw5.a(result, productWords, result);

        long[] resultWords = new long[3];
        mw5.f(result, resultWords);
        return new SecT163FieldElement(resultWords);
    }

    @Override
    public final mc6 r(int rawPow) {
        // Counts below 1 leave the element unchanged, so r(0) and r(-5) return this; otherwise
        // mw5.g applies rawPow squarings.
        if (rawPow < 1) {
            return this;
        }
        long[] result = new long[3];
        mw5.g(rawPow, words, result);
        return new SecT163FieldElement(result);
    }

    @Override
    public final boolean t() {
        return (words[0] & 1L) != 0L;
    }

    @Override
    public final BigInteger u() {
        return ma5.v(words);
    }

    @Override
    public final mc6 v() {
        long[] result = new long[3];
        long[] temp = new long[3 << 1];

        result[0] = words[0];
        result[1] = words[1];
        result[2] = words[2];

        // Starting from x, each pass squares twice and adds x, giving x + x^4 + … + x^(4^k) after
        // k passes; i runs 1, 3, …, 161, which is 81 passes.
        for (int i = 1; i < 163; i += 2) {
            pf6.c(3, result, temp);
            mw5.f(temp, result);
            pf6.c(3, result, temp);
            mw5.f(temp, result);
            result[0] ^= words[0];
            result[1] ^= words[1];
            result[2] ^= words[2];
        }
        return new SecT163FieldElement(result);
    }

    @Override
    public final boolean w() {
        return true;
    }

    @Override
    public final int x() {
        long[] words = this.words;
        // XOR of bit 0 and bit 157: words[2] holds bits 128 to 191, so shifting it right by 29
        // brings bit 157 to position 0.
        return ((int) (words[0] ^ (words[2] >>> 29))) & 1;
    }
}
