package unnamed;

/**
 * An ASN.1 primitive (BouncyCastle ASN1Primitive). The copied subclasses name the encoding
 * members in one of three ways (encode/encodedLength, writeTo/measure, write/encodedSize); each
 * pair is the same operation, so a subclass overrides one pair and the others hand on to the one
 * it overrides.
 */
public abstract class Asn1Object extends Asn1Element {
    @Override
    public Asn1Object toASN1Primitive() {
        return this;
    }

    /** Whether this object's class overrides the named encoding member of Asn1Object. */
    private boolean overrides(String name, Class<?>... parameterTypes) {
        try {
            return getClass().getMethod(name, parameterTypes).getDeclaringClass() != Asn1Object.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private UnsupportedOperationException noEncoding() {
        return new UnsupportedOperationException(getClass().getName() + " has no encoding");
    }

    /** Writes the encoding; withTag false leaves out the identifier octets. */
    public void encode(Asn1Writer writer, boolean withTag) {
        if (overrides("writeTo", Asn1Writer.class, boolean.class)) {
            writeTo(writer, withTag);
        } else if (overrides("write", Asn1Writer.class, boolean.class)) {
            write(writer, withTag);
        } else {
            throw noEncoding();
        }
    }

    public void writeTo(Asn1Writer writer, boolean withTag) {
        if (overrides("encode", Asn1Writer.class, boolean.class)) {
            encode(writer, withTag);
        } else if (overrides("write", Asn1Writer.class, boolean.class)) {
            write(writer, withTag);
        } else {
            throw noEncoding();
        }
    }

    public void write(Asn1Writer writer, boolean withTag) {
        if (overrides("encode", Asn1Writer.class, boolean.class)) {
            encode(writer, withTag);
        } else if (overrides("writeTo", Asn1Writer.class, boolean.class)) {
            writeTo(writer, withTag);
        } else {
            throw noEncoding();
        }
    }

    /** The length of the encoding, with or without the identifier octets. */
    public int encodedLength(boolean withTag) {
        if (overrides("measure", boolean.class)) {
            return measure(withTag);
        }
        if (overrides("encodedSize", boolean.class)) {
            return encodedSize(withTag);
        }
        throw noEncoding();
    }

    public int measure(boolean withTag) {
        if (overrides("encodedLength", boolean.class)) {
            return encodedLength(withTag);
        }
        if (overrides("encodedSize", boolean.class)) {
            return encodedSize(withTag);
        }
        throw noEncoding();
    }

    public int encodedSize(boolean withTag) {
        if (overrides("encodedLength", boolean.class)) {
            return encodedLength(withTag);
        }
        if (overrides("measure", boolean.class)) {
            return measure(withTag);
        }
        throw noEncoding();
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
