package unnamed;

/** A context-specific tagged object (BouncyCastle DLTaggedObject as a base type). */
public class TaggedObject extends Asn1TaggedObject {
    /** Turns a parsed tagged value into a TaggedObject, explicitly or implicitly tagged. */
    public static final Converter TYPE = new Converter();

    public TaggedObject(int explicitness, int tagClass, int tagNo, Asn1Encodable base) {
        super(explicitness, tagClass, tagNo, base);
    }

    @Override
    public Asn1Element createNode(Asn1Object primitive) {
        return new WrappedElement(primitive);
    }

    @Override
    public void encode(Asn1Writer writer, boolean withTag) {
        new TaggedDigest(explicitness, tagClass, tagNo, base).encode(writer, withTag);
    }

    @Override
    public int encodedLength(boolean withTag) {
        return new TaggedDigest(explicitness, tagClass, tagNo, base).encodedLength(withTag);
    }

    public static final class Converter {
        private Converter() {
        }

        public Object convert(TaggedValue value, boolean explicit) {
            return new TaggedObject(explicit ? 1 : 2, CONTEXT_SPECIFIC, value.getTagNo(), value.getBase());
        }
    }
}
