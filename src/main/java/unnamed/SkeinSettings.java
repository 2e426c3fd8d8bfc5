package unnamed;

import java.util.Hashtable;

/** Skein parameters (BouncyCastle's SkeinParameters): byte values by parameter type, the key under 0. */
public final class SkeinSettings implements KeyParams {
    public Hashtable<Integer, byte[]> values = new Hashtable<>();
}
