package unnamed

/**
 * BouncyCastle's InvalidCipherTextException.
 */
class mx1(message: String?) : Exception(message)
