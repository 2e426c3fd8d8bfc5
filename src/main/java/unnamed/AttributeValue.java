package unnamed;

import org.bouncycastle.asn1.x500.AttributeTypeAndValue;

/** An attribute of a relative name (BouncyCastle's AttributeTypeAndValue) with its type at hand. */
public final class AttributeValue extends AttributeTypeAndValue {
    public final AttributeType type;

    public AttributeValue(AttributeTypeAndValue value) {
        super(value.getType(), value.getValue());
        this.type = new AttributeType(value.getType());
    }
}
