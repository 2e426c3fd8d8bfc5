package unnamed

import java.math.BigInteger

/**
 * A Diffie-Hellman public key: [y] in the group [params].
 */
class wk0(@JvmField val y: BigInteger, @JvmField val params: Any?) : fn(false)
