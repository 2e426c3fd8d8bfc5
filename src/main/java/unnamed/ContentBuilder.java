/*
 * Wraps one ASN.1 primitive; getDigest and toAsn1Object both return that same stored primitive.
 */
package unnamed;

/** The tagged alternative of a content CHOICE; its digest is the tagged primitive. */
public final class ContentBuilder extends Encodable {
    public final Asn1Object tagged;

    public ContentBuilder(Asn1Object tagged) {
        this.tagged = tagged;
    }

    public static ContentBuilder getInstance(Object obj) {
        // Null comes back as null, and an existing wrapper is returned as it is rather than
        // wrapped again.
        if (obj == null || obj instanceof ContentBuilder) {
            return (ContentBuilder) obj;
        }
        if (obj instanceof Asn1Encodable) {
            return new ContentBuilder(((Asn1Encodable) obj).toPrimitive());
        }
        // Any other object is refused, with its class name in the message.
        throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
    }

    public final Asn1Object getDigest() {
        return this.tagged;
    }

    @Override
    public final Asn1Object toAsn1Object() {
        return this.tagged;
    }
}
