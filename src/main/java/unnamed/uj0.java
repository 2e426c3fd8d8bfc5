/*
 * Keeps sequence elements in its own array; toString prints them bracketed.
 */
package unnamed;

import java.util.Arrays;

/** A DER SEQUENCE of ASN.1 objects (BouncyCastle DERSequence). */
public final class uj0 extends o0 {
    public final h0[] elements;

    public uj0(h0[] elements) {
        // Cloned so later writes to the caller's array don't reach it.
        this.elements = elements.clone();
    }

    public uj0(h0 first, h0 second) {
        this.elements = new h0[] {first, second};
    }

    @Override
    public final String toString() {
        return Arrays.toString(this.elements);
    }
}
