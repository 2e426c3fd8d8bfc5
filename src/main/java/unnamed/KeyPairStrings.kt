package unnamed

/** A public pre-key (one-time or fallback) with its Ed25519 signature, both base64. */
data class KeyPairStrings(val key: String, val signature: String)
