package unnamed

import java.math.BigInteger

/**
 * A Diffie-Hellman group as key parameters see it: the prime [d].
 */
interface rk0 {
    val d: BigInteger
}
