package unnamed

/**
 * BouncyCastle's KeyParameter in compiled form: the raw key [a].
 */
class h42(@JvmField val a: ByteArray) : r50
