package unnamed

import java.math.BigInteger

/**
 * A GOST 3410 public key: [q] is y.
 */
interface cj1 : yr, r50 {
    val q: BigInteger
}
