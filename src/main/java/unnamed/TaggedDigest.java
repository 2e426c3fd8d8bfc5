/*
 * Encodes a tagged ASN.1 object in definite-length form. Both encode and encodedLength first
 * reduce the base to its DL form, and encodedLength must count exactly the bytes encode writes.
 */
package unnamed;

/** A tagged object in definite-length form (BouncyCastle DLTaggedObject). */
public final class TaggedDigest extends Asn1TaggedObject {
    public TaggedDigest(int explicitness, int tagClass, int tagNo, Asn1Encodable base) {
        super(explicitness, tagClass, tagNo, base);
    }

    @Override
    public final Asn1Element createNode(Asn1Object primitive) {
        return new WrappedElement(primitive);
    }

    @Override
    public final void encode(Asn1Writer writer, boolean withTag) {
        Asn1Object inner = base.toPrimitive().getDlForm();
        boolean explicit = isExplicit();
        if (withTag) {
            // The constructed bit 0x20 is set when tagging is explicit or when the inner object's
            // isSized holds; otherwise the bare tag class is written.
            writer.writeTag(explicit || inner.isSized() ? tagClass | 0x20 : tagClass, tagNo);
        }
        if (explicit) {
            // Explicit tagging writes its own length header, then the inner object with its own
            // tag; implicit tagging writes the inner object without its tag.
            writer.writeLength(inner.encodedLength(true));
        }
        inner.encode(writer.subWriter(), explicit);
    }

    @Override
    public final int encodedLength(boolean withTag) {
        Asn1Object inner = base.toPrimitive().getDlForm();
        boolean explicit = isExplicit();
        int length = inner.encodedLength(explicit);
        if (explicit) {
            // This mirrors encode. For explicit tagging, the length header is added around the
            // inner object's full, tagged length.
            length += Asn1Writer.lengthOfLength(length);
        }
        return withTag ? length + Asn1Writer.tagLength(tagNo) : length;
    }

    @Override
    public final boolean isSized() {
        return isExplicit() || base.toPrimitive().getDlForm().isSized();
    }
}
