package unnamed

/** A registered device as the key server lists it, with its one-time key stock. */
data class KeysStatusResult(
    val deviceId: String,
    val curve25519PublicKey: String,
    val ed25519PublicKey: String,
    val oneTimeKeysRemaining: Int,
    val refillNeeded: Boolean,
    val hasFallbackKey: Boolean,
)
