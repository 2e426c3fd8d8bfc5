/*
 * Wraps an ASN.1 sequence, built by getInstance from an existing wrapper, a tagged object or
 * another value.
 */
package unnamed;

/** The SEQUENCE alternative of a content CHOICE. */
public final class ContentSequence extends Encodable {
    public final Asn1Sequence sequence;

    public ContentSequence(Asn1Sequence sequence) {
        this.sequence = sequence;
    }

    public static ContentSequence getInstance(Object obj) {
        if (obj == null || obj instanceof ContentSequence) {
            return (ContentSequence) obj;
        }
        // A tagged object is unwrapped to its base first, so the tag is dropped.
        if (obj instanceof Asn1TaggedObject) {
            return new ContentSequence(Asn1Sequence.toSequence(((Asn1TaggedObject) obj).base));
        }
        // Any other value is handed to toSequence unchanged.
        return new ContentSequence(Asn1Sequence.toSequence(obj));
    }

    @Override
    public final Asn1Object toAsn1Object() {
        return this.sequence;
    }
}
