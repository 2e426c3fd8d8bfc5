package unnamed;

/** A parsed OCTET STRING (BouncyCastle DEROctetString from a parser). */
public final class OctetData extends OctetValue {
    public OctetData(byte[] octets) {
        super(octets);
    }
}
