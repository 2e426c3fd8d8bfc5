/*
 * Computes a MAC: call init, feed bytes through update, then doFinal writes the tag at offset.
 */
package unnamed

/**
 * BouncyCastle's Mac in compiled form.
 */
interface hd3 {
    fun init(params: r50)

    fun getAlgorithmName(): String

    fun getMacSize(): Int

    fun update(input: Byte)

    fun update(input: ByteArray, offset: Int, length: Int)

    fun doFinal(output: ByteArray, offset: Int): Int

    fun reset()
}
