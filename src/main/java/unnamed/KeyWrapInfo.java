/*
 * Pairs an algorithm reference with an octet-string parameter value. It is built either by
 * decoding elements 0 and 1 of a sequence or from an algorithm and raw bytes, and it encodes back
 * as a two-element sequence in that same order.
 */
package unnamed;

public final class KeyWrapInfo
        extends Encodable {
    public final OctetValue parameters;
    public final AlgorithmRef algorithm;

    public KeyWrapInfo(ElementSequence sequence) {
        this.algorithm = AlgorithmRef.from(sequence.getElement(0));
        this.parameters = OctetValue.from(sequence.getElement(1));
    }

    public KeyWrapInfo(AlgorithmRef algId, byte[] encodedWrappingKey) {
        this.algorithm = algId;
        this.parameters = new DerOctetValue(ByteUtil.copy(encodedWrappingKey));
    }

    @Override
    public final Asn1Object toAsn1Object() {
        return new PairSequence(this.algorithm, this.parameters);
    }
}
