package unnamed;

/**
 * An ASN.1 structure that builds its primitive form (BouncyCastle ASN1Object). A CHOICE takes the
 * primitive of its chosen alternative.
 */
public abstract class Encodable implements Asn1Value {
    public Asn1Object toAsn1Object() {
        if (this instanceof ChoiceValue) {
            return ((ChoiceValue) this).getDigest();
        }
        throw new IllegalStateException(getClass().getName() + " has no primitive form");
    }

    @Override
    public final Asn1Object toPrimitive() {
        return toAsn1Object();
    }
}
