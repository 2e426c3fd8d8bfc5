/*
 * Collects non-null elements in an array that grows as needed, with size counting the filled
 * slots; toArray returns a copy trimmed to size.
 */
package unnamed;

import java.util.Arrays;

/** A growable list of ASN.1 elements (BouncyCastle ASN1EncodableVector). */
public final class Asn1Vector {
    public Asn1Encodable[] elements = new Asn1Encodable[10];
    public int size;

    public final void add(Asn1Encodable element) {
        if (element == null) {
            throw new NullPointerException("'element' cannot be null");
        }
        // Grows to twice plus one, so the starting 10 slots become 21, then 43.
        if (this.size == this.elements.length) {
            this.elements = Arrays.copyOf(this.elements, this.size * 2 + 1);
        }
        this.elements[this.size++] = element;
    }

    public final Asn1Encodable get(int index) {
        // Only the upper bound is checked here; a negative index is left to the array access,
        // which throws the same exception type.
        if (index >= this.size) {
            throw new ArrayIndexOutOfBoundsException(index + " >= " + this.size);
        }
        return this.elements[index];
    }

    public final Asn1Encodable[] toArray() {
        return Arrays.copyOf(this.elements, this.size);
    }
}
