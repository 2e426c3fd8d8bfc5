package unnamed

/**
 * A delivery that is not a pre-key message (type 0) names an Olm session this device has no
 * record of for the sender, so it can't be decrypted (ChatSync shows an undecryptable placeholder).
 */
class MissingSessionException : Exception("No Olm session for this message")
