package unnamed

/**
 * BouncyCastle's ParametersWithUKM in compiled form: the user keying material [c] and the key
 * parameters [d].
 */
class q73(@JvmField val d: r50?, @JvmField val c: ByteArray) : r50
