/*
 * Fixes the sequence at exactly two elements, in the given order.
 */
package unnamed;

/** A two-element SEQUENCE. */
public final class DerPairSequence extends Asn1Sequence {
    public DerPairSequence(Asn1Encodable first, Asn1Encodable second) {
        super(first, second);
    }
}
