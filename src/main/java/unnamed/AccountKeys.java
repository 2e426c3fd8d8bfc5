package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * The device's public keys: the Curve25519 identity key, the Ed25519 signing key, the one-time
 * keys and the fallback key (null when there is none), all base64 as libolm gives them.
 */
public final class AccountKeys {
    public final String identityKey;
    public final String signingKey;
    public final List<String> oneTimeKeys;
    public final String fallbackKey;

    public AccountKeys(String identityKey, String signingKey, List<String> oneTimeKeys, String fallbackKey) {
        this.identityKey = identityKey;
        this.signingKey = signingKey;
        this.oneTimeKeys = oneTimeKeys;
        this.fallbackKey = fallbackKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountKeys)) {
            return false;
        }
        AccountKeys that = (AccountKeys) other;
        return identityKey.equals(that.identityKey) && signingKey.equals(that.signingKey)
                && oneTimeKeys.equals(that.oneTimeKeys) && Objects.equals(fallbackKey, that.fallbackKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(identityKey, signingKey, oneTimeKeys, fallbackKey);
    }

    @Override
    public String toString() {
        return "AccountKeys(identityKey=" + identityKey + ", signingKey=" + signingKey + ", oneTimeKeys="
                + oneTimeKeys + ", fallbackKey=" + fallbackKey + ")";
    }
}
