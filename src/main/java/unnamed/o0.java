package unnamed;

/** An ASN.1 primitive (BouncyCastle ASN1Primitive): its own primitive form. */
public abstract class o0 extends h0 {
    @Override
    public o0 d() {
        return this;
    }
}
