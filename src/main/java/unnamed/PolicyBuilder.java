/*
 * h0 subclass whose d() builds a uj0 from its k0 and s0 fields.
 */
package unnamed;

public final class PolicyBuilder extends h0 {

    public k0 keyStore;

    public s0 keyStoreType;

    @Override
    public final o0 d() {
        return new uj0(keyStore, keyStoreType);
    }
}
