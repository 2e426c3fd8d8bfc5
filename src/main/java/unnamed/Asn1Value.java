package unnamed;

/** A value that a CHOICE factory accepts (anything with an ASN.1 form). */
public interface Asn1Value extends Asn1Encodable {
}
