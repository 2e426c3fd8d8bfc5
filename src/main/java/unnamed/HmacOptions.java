/*
 * Fixed named constants stand for HMAC hash and prefix choices. The constructor is private and no
 * equals is defined, so callers compare these instances by reference and no other instances exist.
 */
package unnamed;

/**
 * HMAC parameter options: the hash functions (Tink HmacParameters.HashType) and the output prefix
 * variants (HmacParameters.Variant).
 */
public final class HmacOptions {
    public static final HmacOptions SHA1 = new HmacOptions("SHA1");
    public static final HmacOptions SHA224 = new HmacOptions("SHA224");
    public static final HmacOptions SHA256 = new HmacOptions("SHA256");
    public static final HmacOptions SHA384 = new HmacOptions("SHA384");
    public static final HmacOptions SHA512 = new HmacOptions("SHA512");
    public static final HmacOptions TINK = new HmacOptions("TINK");
    public static final HmacOptions CRUNCHY = new HmacOptions("CRUNCHY");
    public static final HmacOptions LEGACY = new HmacOptions("LEGACY");
    public static final HmacOptions NO_PREFIX = new HmacOptions("NO_PREFIX");

    public final String name;

    private HmacOptions(String name) {
        this.name = name;
    }

    /**
     * toString gives the bare name, so SHA256 prints "SHA256".
     */
    @Override
    public final String toString() {
        return this.name;
    }
}
