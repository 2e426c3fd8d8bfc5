package unnamed;

/** An ASN.1 object (BouncyCastle ASN1Object): d gives its primitive form. */
public abstract class h0 {
    public abstract o0 d();
}
