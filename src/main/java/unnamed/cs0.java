package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

/** Creates a JCA Mac by algorithm name, from the given provider or the default lookup. */
public interface cs0 {
    Object f(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
