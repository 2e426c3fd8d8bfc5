package unnamed;

/**
 * An ASN.1 primitive (BouncyCastle ASN1Primitive). The copied subclasses name the encoding
 * members in one of three ways (encode/encodedLength, writeTo/measure, write/encodedSize); each
 * pair is the same operation, so a subclass overrides one pair and the others hand on to it.
 */
public abstract class Asn1Object extends Asn1Element {
    @Override
    public Asn1Object toASN1Primitive() {
        return this;
    }

    /** Writes the encoding; withTag false leaves out the identifier octets. */
    public void encode(Asn1Writer writer, boolean withTag) {
        writeTo(writer, withTag);
    }

    public void writeTo(Asn1Writer writer, boolean withTag) {
        write(writer, withTag);
    }

    public void write(Asn1Writer writer, boolean withTag) {
        throw new UnsupportedOperationException(getClass().getName() + " has no encoding");
    }

    /** The length of the encoding, with or without the identifier octets. */
    public int encodedLength(boolean withTag) {
        return measure(withTag);
    }

    public int measure(boolean withTag) {
        return encodedSize(withTag);
    }

    public int encodedSize(boolean withTag) {
        throw new UnsupportedOperationException(getClass().getName() + " has no encoding");
    }

    /** Whether the encoding is constructed. */
    public boolean isSized() {
        return false;
    }

    public boolean isNullable() {
        return false;
    }

    public Asn1Object getDerForm() {
        return this;
    }

    public Asn1Object getDlForm() {
        return this;
    }

    public Asn1Object toDirectForm() {
        return getDerForm();
    }

    /** The DER encoding of this object. */
    public final byte[] getEncoded() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        new Asn1Writer(out).writePrimitive(this);
        return out.toByteArray();
    }
}
