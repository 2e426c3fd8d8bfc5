package unnamed;

/** A DER OCTET STRING (BouncyCastle DEROctetString). */
public final class DerOctetValue extends OctetValue {
    public DerOctetValue(byte[] octets) {
        super(octets);
    }
}
