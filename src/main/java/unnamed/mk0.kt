package unnamed

import java.security.SecureRandom

/**
 * Diffie-Hellman key generation parameters: the random source [a] and the group [c].
 */
class mk0(@JvmField val a: SecureRandom, @JvmField val c: DhParams) : l22(c.d.bitLength(), a)
