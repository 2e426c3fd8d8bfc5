package unnamed;

/** Anything that has an ASN.1 primitive form (BouncyCastle ASN1Encodable). */
public interface Asn1Encodable {
    Asn1Object toPrimitive();
}
