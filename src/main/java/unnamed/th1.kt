package unnamed

/**
 * BouncyCastle's GCM mode in compiled form as GMAC uses it: [a] is the block cipher, [b] the hash
 * multiplier; [u] buffers associated text up to [v] bytes, [o] is the running hash block, [w]
 * counts the associated bytes hashed. init starts it, [a] adds associated text, [c] checks that
 * it is initialized, doFinal gives the tag, [j] resets it.
 */
interface th1 {
    val a: BlockCipherView
    val b: MacMultiplier
    val u: ByteArray
    var v: Int
    val o: ByteArray
    var w: Long

    fun init(forEncryption: Boolean, params: r50)

    fun a(input: ByteArray, offset: Int, length: Int)

    fun c()

    fun doFinal(output: ByteArray, offset: Int): Int

    fun j(clearMac: Boolean)
}
