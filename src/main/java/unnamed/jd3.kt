package unnamed

/**
 * BouncyCastle's Wrapper in compiled form: [h] wraps, [c] unwraps, init keys it.
 */
interface jd3 {
    fun init(forward: Boolean, r: r50?)

    fun getAlgorithmName(): String

    fun h(i: Int, bs: ByteArray): ByteArray

    fun c(i: Int, bs: ByteArray): ByteArray?
}
