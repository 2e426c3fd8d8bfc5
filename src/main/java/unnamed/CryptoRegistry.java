package unnamed;

import org.bouncycastle.crypto.CryptoServicesRegistrar;

import java.security.SecureRandom;

/** The process-wide crypto settings (hands on to BouncyCastle's CryptoServicesRegistrar). */
public final class CryptoRegistry {
    /** A random source set for the current thread, if any. */
    public static final ThreadLocal<SecureRandom> localRandom = new ThreadLocal<>();

    private CryptoRegistry() {
    }

    /** The thread's random source if one is set, else the registrar's default. */
    public static SecureRandom secureRandom() {
        SecureRandom random = localRandom.get();
        return random != null ? random : CryptoServicesRegistrar.getSecureRandom();
    }

    /** Fails when the registrar has no service constraints to check keys against. */
    public static void checkState() {
        if (CryptoServicesRegistrar.getServicesConstraints() == null) {
            throw new IllegalStateException("no crypto service constraints set");
        }
    }
}
