package unnamed;

/** An algorithm identifier: a SEQUENCE of the algorithm and its optional parameters. */
public final class AlgorithmId extends Asn1Element {
    public final Asn1Sequence sequence;

    public AlgorithmId(Asn1Sequence sequence) {
        this.sequence = sequence;
    }

    public static AlgorithmId toAlgorithmId(Object obj) {
        if (obj == null || obj instanceof AlgorithmId) {
            return (AlgorithmId) obj;
        }
        return new AlgorithmId(Asn1Sequence.toSequence(obj));
    }

    @Override
    public final Asn1Object toASN1Primitive() {
        return this.sequence;
    }
}
