package unnamed

import java.math.BigInteger

/**
 * A GOST 3410 private key: [q] is x.
 */
interface xi1 : yr, r50 {
    val q: BigInteger
}
