package app.telnoro.keys;

/**
 * One device of a peer as a key claim returned it: the device id, its Curve25519 identity key and
 * Ed25519 signing key, the claimed public pre-key (a one-time key, or the fallback key when
 * fallback is set) and the pre-key's signature.
 */
public final class ClaimedDevice {
    public final String deviceId;
    public final String identityKey;
    public final String signingKey;
    public final String publicKey;
    public final String signature;
    public final boolean fallback;

    public ClaimedDevice(String deviceId, String identityKey, String signingKey, String publicKey, String signature,
            boolean fallback) {
        this.deviceId = deviceId;
        this.identityKey = identityKey;
        this.signingKey = signingKey;
        this.publicKey = publicKey;
        this.signature = signature;
        this.fallback = fallback;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClaimedDevice)) {
            return false;
        }
        ClaimedDevice that = (ClaimedDevice) other;
        return deviceId.equals(that.deviceId) && identityKey.equals(that.identityKey)
                && signingKey.equals(that.signingKey) && java.util.Objects.equals(publicKey, that.publicKey)
                && java.util.Objects.equals(signature, that.signature) && fallback == that.fallback;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(deviceId, identityKey, signingKey, publicKey, signature, fallback);
    }

    @Override
    public String toString() {
        return "ClaimedDevice(deviceId=" + deviceId + ", fallback=" + fallback + ")";
    }
}
