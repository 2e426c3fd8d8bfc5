package unnamed;

/** An ASN.1 CHOICE: its primitive form is that of the chosen alternative. */
public interface ChoiceValue {
    Asn1Object getDigest();
}
