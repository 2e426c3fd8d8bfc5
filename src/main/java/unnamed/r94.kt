package unnamed

import java.math.BigInteger

/**
 * BouncyCastle's DSA in compiled form: [d] signs, [f] verifies, init keys it.
 */
interface r94 {
    fun init(forward: Boolean, r: r50?)

    fun getOrder(): BigInteger

    fun d(bs: ByteArray): Array<BigInteger?>

    fun f(r: BigInteger, s: BigInteger, bs: ByteArray): Boolean
}
