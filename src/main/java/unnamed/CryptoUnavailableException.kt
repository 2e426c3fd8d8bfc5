package unnamed

/** The native crypto library can't be used in this process. */
class CryptoUnavailableException(cause: Throwable?) : CryptoException("Olm crypto is unavailable", cause)
