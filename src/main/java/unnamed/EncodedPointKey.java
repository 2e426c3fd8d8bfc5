package unnamed;

import java.security.Key;
import java.security.PublicKey;

/**
 * A public key that exposes an encoded point.
 */
public interface EncodedPointKey extends Key, PublicKey {

    /**
     * @return the encoded point
     */
    byte[] getPointEncoding();
}
