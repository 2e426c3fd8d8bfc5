package unnamed

/** A key operation (signing a pre-key) was refused by the crypto library. */
class CryptoKeyException(cause: Throwable?) : CryptoException("Olm key operation failed", cause)
