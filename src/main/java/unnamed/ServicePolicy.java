package unnamed;

/** The crypto services constraints in force (BouncyCastle's CryptoServicesConstraints); the default permits everything. */
public final class ServicePolicy {
    public void check(Object service) {
    }
}
