package unnamed

import java.math.BigInteger
import java.security.SecureRandom
import org.bouncycastle.util.BigIntegers

/**
 * BouncyCastle's BigIntegers: c draws a random non-negative number of [bits] bits.
 */
object su {
    @JvmStatic
    fun c(bits: Int, random: SecureRandom): BigInteger = BigIntegers.createRandomBigInteger(bits, random)
}
