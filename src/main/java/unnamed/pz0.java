/*
 * Derives the half-trace and trace of a characteristic-two field element by walking a count's bits
 * from the highest down; v() rejects even field sizes.
 */
package unnamed;

/**
 * A field element of characteristic two (BouncyCastle ECFieldElement.AbstractF2m): v halfTrace,
 * w hasFastTrace, x trace.
 */
public abstract class pz0 extends mc6 {
    /** The half-trace, for an odd field size. */
    public mc6 v() {
        int m = g();
        if ((m & 1) == 0) {
            throw new IllegalStateException("Half-trace only defined for odd m");
        }
        // For m = 7: n = 4, k = 2, and nk takes the prefixes 2 then 4 of n.
        int n = (m + 1) >>> 1;
        int k = 31 - Integer.numberOfLeadingZeros(n);
        int nk = 1;
        mc6 ht = this;
        while (k > 0) {
            ht = ht.r(nk << 1).a(ht);
            nk = n >>> --k;
            // An odd prefix of n brings this element in once more.
            if (0 != (nk & 1)) {
                ht = ht.r(2).a(this);
            }
        }
        return ht;
    }

    public boolean w() {
        return false;
    }

    /** The trace: 0 or 1. */
    public int x() {
        int m = g();
        int k = 31 - Integer.numberOfLeadingZeros(m);
        int mk = 1;
        mc6 tr = this;
        while (k > 0) {
            tr = tr.r(mk).a(tr);
            mk = m >>> --k;
            if (0 != (mk & 1)) {
                tr = tr.p().a(this);
            }
        }
        // Only the results 0 and 1 are valid; anything else throws.
        if (tr.j()) {
            return 0;
        }
        if (tr.i()) {
            return 1;
        }
        throw new IllegalStateException("Internal error in trace calculation");
    }
}
