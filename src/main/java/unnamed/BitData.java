/*
 * Encodes a byte array as a DER BIT STRING under universal tag 3, with a leading zero unused-bits
 * octet; toBitData converts an object to this type where it can.
 */
package unnamed;

/** An ASN.1 BIT STRING with no unused bits (BouncyCastle ASN1BitString). */
public class BitData extends Asn1Object {
    public final byte[] bytes;

    public BitData(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Null passes through as null, an encodable whose primitive form is a BitData is unwrapped,
     * and anything else throws.
     */
    public static BitData toBitData(Object obj) {
        if (obj == null || obj instanceof BitData) {
            return (BitData) obj;
        }
        if (obj instanceof Asn1Encodable) {
            Asn1Object primitive = ((Asn1Encodable) obj).toPrimitive();
            if (primitive instanceof BitData) {
                return (BitData) primitive;
            }
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    @Override
    public final void encode(Asn1Writer writer, boolean withTag) {
        // The extra first byte stays 0 as the unused-bits count, so 2 data bytes give 3 content
        // octets; encodedLength adds the same 1.
        byte[] contents = new byte[bytes.length + 1];
        System.arraycopy(bytes, 0, contents, 1, bytes.length);
        writer.writeEncoded(3, withTag, contents);
    }

    @Override
    public final int encodedLength(boolean withTag) {
        return Asn1Writer.lengthOf(bytes.length + 1, withTag);
    }
}
