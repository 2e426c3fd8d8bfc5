package unnamed

/**
 * The registered device as stored on this install: its id on the key server, the e-mail of the
 * account it was registered for, whether its signed pre-keys are uploaded, and the account's user id.
 */
data class KeyState(
    val deviceId: String,
    val email: String,
    val signedPrekeysUploaded: Boolean,
    val userId: String?,
)
