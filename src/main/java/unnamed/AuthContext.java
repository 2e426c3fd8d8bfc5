package unnamed;

import org.bouncycastle.crypto.Digest;

/** SPHINCS-256 hashing context: the digest that turns a seed buffer into a leaf seed. */
public final class AuthContext {
    public final Digest mac;

    public AuthContext(Digest mac) {
        this.mac = mac;
    }
}
