/*
 * Encodes an ASN.1 tagged value in explicit or implicit form over a base object, with measure
 * giving the byte count that writeTo produces. Both methods unwrap the base through toPrimitive
 * and toDirectForm on every call.
 */
package unnamed;

public final class MeasureSpacing extends Asn1TaggedObject {
    public MeasureSpacing(int i, int i2, int i3, Asn1Encodable encodable) {
        super(i, i2, i3, encodable);
    }

    @Override
    public final Asn1Element createNode(Asn1Object asn1Object) {
        WrappedElement wrappedElement = new WrappedElement(asn1Object);
        // New nodes start with cachedLength set to -1.
        wrappedElement.cachedLength = -1;
        return wrappedElement;
    }

    @Override
    public final void writeTo(Asn1Writer asn1Writer, boolean z) {
        Asn1Object inner = base.toPrimitive().toDirectForm();
        // Explicit tagging nests the inner object, with its own tag, inside a length field;
        // implicit tagging writes the inner content under this tag and leaves the inner tag out.
        boolean z2 = isExplicit();
        if (z) {
            int tagClass = this.tagClass;
            // 0x20 marks the constructed encoding
            asn1Writer.writeTag(z2 || inner.isSized() ? tagClass | 0x20 : tagClass, this.tagNo);
        }
        if (z2) {
            asn1Writer.writeLength(inner.measure(true));
        }
        inner.writeTo(asn1Writer.subWriter(), z2);
    }

    public MeasureSpacing(boolean z, int i, Asn1Encodable encodable) {
        super(z, i, encodable);
    }

    @Override
    public final boolean isSized() {
        return isExplicit() || base.toPrimitive().toDirectForm().isSized();
    }

    @Override
    public final int measure(boolean z) {
        Asn1Object inner = base.toPrimitive().toDirectForm();
        boolean z2 = isExplicit();
        // For explicit tagging, the size is the inner size including its tag plus the bytes of the
        // length field; the outer tag bytes are added only when z asks for them.
        int measure = inner.measure(z2);
        if (z2) {
            measure += Asn1Writer.lengthOfLength(measure);
        }
        return z ? measure + Asn1Writer.tagLength(this.tagNo) : measure;
    }

    @Override
    public final Asn1Object toDirectForm() {
        return this;
    }
}
