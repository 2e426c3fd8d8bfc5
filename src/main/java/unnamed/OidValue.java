package unnamed;

/** An ASN.1 OBJECT IDENTIFIER (BouncyCastle ASN1ObjectIdentifier): z gives its dotted id. */
public final class OidValue extends o0 {
    public final String identifier;

    public OidValue(String identifier) {
        this.identifier = identifier;
    }

    public final String z() {
        return this.identifier;
    }

    @Override
    public final String toString() {
        return this.identifier;
    }
}
