package unnamed

/** Keys handed out by the key store do not belong to its account. */
class CryptoIntegrityException(message: String?) : CryptoException(message, null)
