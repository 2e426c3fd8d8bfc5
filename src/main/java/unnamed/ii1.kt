/*
 * Forwards key, data and finish calls to one GOST MAC: init first, update any number of times,
 * then doFinal.
 */
package unnamed

import org.bouncycastle.crypto.macs.GOST28147Mac

/**
 * BouncyCastle's GOST 28147-89 MAC (4 bytes).
 */
class ii1 {
    private val mac = GOST28147Mac()

    fun init(params: r50) {
        mac.init(params.toBouncyCastle())
    }

    fun update(input: ByteArray, offset: Int, length: Int) {
        mac.update(input, offset, length)
    }

    /**
     * Returns the number of tag bytes written at offset; BouncyCastle resets the MAC afterwards.
     */
    fun doFinal(output: ByteArray, offset: Int): Int = mac.doFinal(output, offset)
}
