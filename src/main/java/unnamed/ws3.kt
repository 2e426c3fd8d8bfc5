package unnamed

/**
 * A SHAKE-based pseudo-random function in compiled form: [f] absorbs, [c] squeezes.
 */
interface ws3 {
    fun f(input: ByteArray, offset: Int, length: Int)

    fun c(output: ByteArray, offset: Int, length: Int): Int
}
