package unnamed;

/** An elliptic curve public key: the point. */
public final class EcPublicKey extends EcKey {
    public final EcPoint point;

    public EcPublicKey(EcPoint point, EcDomain domain) {
        super(false, domain);
        this.point = point.normalize();
    }
}
