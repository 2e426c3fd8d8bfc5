package unnamed;

/** An algorithm identifier: a SEQUENCE of the algorithm and its optional parameters. */
public final class AlgorithmRef extends Asn1Element {
    public final Asn1Sequence sequence;

    public AlgorithmRef(Asn1Sequence sequence) {
        this.sequence = sequence;
    }

    public static AlgorithmRef from(Object obj) {
        if (obj == null || obj instanceof AlgorithmRef) {
            return (AlgorithmRef) obj;
        }
        return new AlgorithmRef(Asn1Sequence.toSequence(obj));
    }

    @Override
    public final Asn1Object toASN1Primitive() {
        return this.sequence;
    }
}
