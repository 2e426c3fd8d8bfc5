/*
 * Represents an algorithm identifier paired with public-key bits, the two-field shape of an X.509
 * SubjectPublicKeyInfo, and converts between that object and a two-element ASN.1 sequence in both
 * directions.
 */
package unnamed;

import java.util.Enumeration;

public final class AlgorithmKeyInfo extends Asn1Element {

    public AlgorithmId algorithm;
    public BitData publicKeyBits;

    public static AlgorithmKeyInfo getInstance(Object obj) {
        if (obj instanceof AlgorithmKeyInfo) {
            return (AlgorithmKeyInfo) obj;
        }
        if (obj == null) {
            return null;
        }

        Asn1Sequence s = Asn1Sequence.toSequence(obj);
        AlgorithmKeyInfo algorithmKeyInfo = new AlgorithmKeyInfo();
        Enumeration objects = s.elements();

        // Reads the first two elements in order; any extra elements are ignored, and a sequence
        // shorter than two makes nextElement throw NoSuchElementException.
        algorithmKeyInfo.algorithm = AlgorithmId.toAlgorithmId(objects.nextElement());
        algorithmKeyInfo.publicKeyBits = BitData.toBitData(objects.nextElement());

        return algorithmKeyInfo;

    }

    public AlgorithmKeyInfo(AlgorithmId algorithm, byte[] publicKeyBytes) {
        this.algorithm = algorithm;
        this.publicKeyBits = new DerBitData(ByteArrays.copy(publicKeyBytes));
    }


    @Override
    public final Asn1Object toASN1Primitive() {
        return new DerPairSequence(algorithm, publicKeyBits);
    }

    public AlgorithmKeyInfo() {}
}
