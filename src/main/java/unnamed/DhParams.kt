package unnamed

import java.math.BigInteger

/**
 * Diffie-Hellman group parameters: the generator [c_2], the prime [d] and the private value
 * length [l] (0: any).
 */
class DhParams(
    @JvmField val d: BigInteger,
    @JvmField val c_2: BigInteger,
    @JvmField val l: Int,
)
