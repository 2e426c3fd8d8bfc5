package unnamed;

import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;

/** A relative distinguished name (BouncyCastle's RDN), whose first attribute carries its type. */
public final class Element extends RDN {
    public Element(AttributeTypeAndValue[] values) {
        super(values);
    }

    @Override
    public AttributeValue getFirst() {
        AttributeTypeAndValue first = super.getFirst();
        return first == null ? null : new AttributeValue(first);
    }
}
