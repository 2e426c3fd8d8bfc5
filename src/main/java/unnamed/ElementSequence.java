package unnamed;

/** A SEQUENCE read from an encoding, read element by element. */
public final class ElementSequence extends Asn1Sequence {
    public ElementSequence(Asn1Encodable... elements) {
        super(elements);
    }
}
