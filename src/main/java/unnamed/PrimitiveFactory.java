package unnamed;

import java.security.GeneralSecurityException;

/**
 * Creates a {@code CryptoPrimitive} backed by a key.
 */
public interface PrimitiveFactory {

    /**
     * Returns a {@code CryptoPrimitive} that is backed by {@code key}.
     *
     * @throws GeneralSecurityException
     */
    public CryptoPrimitive newPrimitive(KeyEntry key) throws GeneralSecurityException;
}
