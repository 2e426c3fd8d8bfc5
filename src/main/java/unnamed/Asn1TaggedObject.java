/*
 * Holds the tag class, tag number and base element of a tagged ASN.1 value. The constructor
 * rejects a null base and any class outside the non-universal classes. The explicitness code
 * records both how the tagging was declared or parsed, and isExplicit folds codes 1 and 3
 * together. Subclasses supply createNode.
 */
package unnamed;

/**
 * A tagged ASN.1 object (BouncyCastle ASN1TaggedObject). explicitness: 1 declared explicit,
 * 2 declared implicit, 3 parsed explicit, 4 parsed implicit.
 */
public abstract class Asn1TaggedObject extends Asn1Object {
    public static final int CONTEXT_SPECIFIC = 0x80;
    public final int explicitness;
    public final int tagClass;
    public final int tagNo;
    public final Asn1Encodable base;

    public Asn1TaggedObject(int explicitness, int tagClass, int tagNo, Asn1Encodable base) {
        if (base == null) {
            throw new NullPointerException("'obj' cannot be null");
        }
        // The mask keeps only the two class bits, and class 0 is refused, so only 0x40, 0x80 and
        // 0xC0 pass; for example 0x80 & 0xC0 == 0x80 passes, while 0x20 fails.
        if (tagClass == 0 || (tagClass & 0xC0) != tagClass) {
            throw new IllegalArgumentException("invalid tag class: " + tagClass);
        }
        this.explicitness = explicitness;
        this.tagClass = tagClass;
        this.tagNo = tagNo;
        this.base = base;
    }

    public Asn1TaggedObject(boolean explicit, int tagNo, Asn1Encodable base) {
        this(explicit ? 1 : 2, CONTEXT_SPECIFIC, tagNo, base);
    }

    public final boolean isExplicit() {
        return this.explicitness == 1 || this.explicitness == 3;
    }

    /** Wraps a primitive as a parsed base object. */
    public abstract Asn1Element createNode(Asn1Object primitive);

    @Override
    public String toString() {
        return "[" + tagClass + "][" + tagNo + "]" + base;
    }
}
