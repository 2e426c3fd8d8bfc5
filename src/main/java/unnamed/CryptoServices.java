package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** The registry of the current crypto services policy (BouncyCastle's CryptoServicesRegistrar). */
public final class CryptoServices {
    public static final AtomicReference<ServicePolicy> CURRENT = new AtomicReference<>(new ServicePolicy());

    private CryptoServices() {
    }
}
