package unnamed;

/** An elliptic curve key with its domain parameters. */
public abstract class EcKey implements KeyParams {
    public final boolean isPrivate;
    public final EcDomain domain;

    protected EcKey(boolean isPrivate, EcDomain domain) {
        this.isPrivate = isPrivate;
        this.domain = domain;
    }
}
