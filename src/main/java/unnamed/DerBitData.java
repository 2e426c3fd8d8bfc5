package unnamed;

/** A DER BIT STRING (BouncyCastle DERBitString). */
public final class DerBitData extends BitData {
    public DerBitData(byte[] bytes) {
        super(bytes);
    }
}
