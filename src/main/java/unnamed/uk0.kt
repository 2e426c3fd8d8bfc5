package unnamed

import java.math.BigInteger

/**
 * A Diffie-Hellman private key: [x] in the group [params].
 */
class uk0(@JvmField val x: BigInteger, @JvmField val params: Any?) : fn(true)
