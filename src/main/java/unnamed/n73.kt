package unnamed

/**
 * BouncyCastle's ParametersWithIV in compiled form: the IV [c] and the wrapped parameters [d].
 */
class n73(@JvmField val d: r50?, @JvmField val c: ByteArray) : r50
