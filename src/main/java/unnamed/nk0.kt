package unnamed

import java.math.BigInteger
import java.security.SecureRandom

/**
 * Diffie-Hellman key generation: a picks a private value for the group, of its private value
 * length when it has one, else in [2, p - 2].
 */
object nk0 {
    @JvmField
    val a: Any = Any()

    @JvmStatic
    fun a(params: DhParams, random: SecureRandom): BigInteger {
        if (params.l > 0) {
            return BigInteger(params.l, random).setBit(params.l - 1)
        }
        val max = params.d.subtract(BigInteger.TWO)
        var value: BigInteger
        do {
            value = BigInteger(max.bitLength(), random)
        } while (value < BigInteger.TWO || value > max)
        return value
    }
}
