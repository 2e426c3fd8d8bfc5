package unnamed;

/** An ASN.1 object that builds its primitive form on request (BouncyCastle ASN1Object). */
public abstract class Asn1Element implements Asn1Encodable {
    public abstract Asn1Object toASN1Primitive();

    @Override
    public final Asn1Object toPrimitive() {
        return toASN1Primitive();
    }
}
