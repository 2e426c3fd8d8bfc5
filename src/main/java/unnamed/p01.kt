package unnamed

/**
 * An elliptic curve public key: the point [q] on the curve of [domain].
 */
class p01(@JvmField val q: Any, @JvmField val domain: oz0) : fn(false)
