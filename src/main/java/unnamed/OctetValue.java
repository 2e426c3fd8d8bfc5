/*
 * Holds the raw bytes of an ASN.1 OCTET STRING, converts objects to one through from, and encodes
 * with tag 4. Equality and hash compare byte content.
 */
package unnamed;

/** An ASN.1 OCTET STRING (BouncyCastle ASN1OctetString). */
public abstract class OctetValue extends Asn1Object {
    public final byte[] octets;

    protected OctetValue(byte[] octets) {
        // Refusing null here keeps octets non-null for equals, hashCode and encode.
        if (octets == null) {
            throw new NullPointerException("'string' cannot be null");
        }
        this.octets = octets;
    }

    /**
     * Null and OctetValue pass through unchanged. Other encodables count only when their primitive
     * form is an OctetValue; anything else throws IllegalArgumentException naming its class.
     */
    public static OctetValue from(Object obj) {
        if (obj == null || obj instanceof OctetValue) {
            return (OctetValue) obj;
        }
        if (obj instanceof Asn1Encodable) {
            Asn1Object primitive = ((Asn1Encodable) obj).toPrimitive();
            if (primitive instanceof OctetValue) {
                return (OctetValue) primitive;
            }
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    /**
     * Returns the array itself, not a copy, so a caller's changes alter this value.
     */
    public final byte[] getOctets() {
        return this.octets;
    }

    @Override
    public final void encode(Asn1Writer writer, boolean withTag) {
        // 4 is the ASN.1 universal tag number for OCTET STRING.
        writer.writeEncoded(4, withTag, this.octets);
    }

    @Override
    public final int encodedLength(boolean withTag) {
        return Asn1Writer.lengthOf(this.octets.length, withTag);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof OctetValue && java.util.Arrays.equals(octets, ((OctetValue) obj).octets);
    }

    @Override
    public final int hashCode() {
        return java.util.Arrays.hashCode(octets);
    }
}
