package unnamed

import java.math.BigInteger

/**
 * BouncyCastle's GOST 3410 group: the prime [c], the order [d] and the generator [q].
 */
interface ti1 {
    val c: BigInteger
    val d: BigInteger
    val q: BigInteger
}
