package unnamed

/**
 * A SHAKE digest in compiled form: [f] absorbs a range, [update] one byte, [c] squeezes output.
 */
interface ShakeView {
    fun f(input: ByteArray, offset: Int, length: Int)

    fun update(input: Byte)

    fun c(output: ByteArray, offset: Int, length: Int): Int
}
