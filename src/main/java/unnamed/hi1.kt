package unnamed

import org.bouncycastle.crypto.engines.GOST28147Engine

/**
 * BouncyCastle's GOST 28147-89 block cipher: [f] processes one 8-byte block from input at
 * [inOff] into output at [outOff]; init keys it.
 */
class hi1 {
    private val engine = GOST28147Engine()

    fun init(forward: Boolean, params: r50?) {
        engine.init(forward, params.toBouncyCastle())
    }

    fun f(inOff: Int, outOff: Int, input: ByteArray, output: ByteArray): Int =
        engine.processBlock(input, inOff, output, outOff)
}
