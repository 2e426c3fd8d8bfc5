package unnamed

import java.security.SecureRandom

/**
 * BouncyCastle's ParametersWithRandom in compiled form: the random source [c] and the wrapped
 * parameters [d].
 */
class o73(@JvmField val d: r50?, @JvmField val c: SecureRandom) : r50
