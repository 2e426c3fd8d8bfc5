package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/** The object identifier naming an attribute's type. */
public final class AttributeType {
    public final ASN1ObjectIdentifier oid;

    public AttributeType(ASN1ObjectIdentifier oid) {
        this.oid = oid;
    }

    public boolean isSame(AttributeType other) {
        return oid.equals(other.oid);
    }
}
