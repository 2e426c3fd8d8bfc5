package unnamed;

/** Builds sequences from parsed element vectors. */
public final class SequenceFactory {
    private SequenceFactory() {
    }

    public static Asn1Sequence createSequence(Asn1Vector vector) {
        return new ElementSequence(vector.toArray());
    }
}
