/*
 * Builds an ASN.1 sequence of exactly the two given elements, in order.
 */
package unnamed;

/** A two-element SEQUENCE. */
public final class PairSequence extends Asn1Sequence {
    public PairSequence(Asn1Encodable first, Asn1Encodable second) {
        super(first, second);
    }
}
