package unnamed

/**
 * BouncyCastle's ParametersWithIV in compiled form: the IV [c] and the wrapped parameters [d].
 */
class n73(@JvmField val d: r50?, @JvmField val c: ByteArray) : r50 {
    /** The IV taken from [length] bytes of [iv] at [offset]. */
    constructor(d: r50?, iv: ByteArray, offset: Int, length: Int) : this(d, iv.copyOfRange(offset, offset + length))
}
