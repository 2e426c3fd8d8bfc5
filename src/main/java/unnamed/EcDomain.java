package unnamed;

import java.math.BigInteger;

/** Elliptic curve domain parameters: the base point and its order. */
public final class EcDomain {
    public final EcPoint generator;
    public final BigInteger order;

    public EcDomain(EcPoint generator, BigInteger order) {
        this.generator = generator;
        this.order = order;
    }
}
