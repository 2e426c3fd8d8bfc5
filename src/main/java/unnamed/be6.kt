package unnamed

/**
 * GCM utilities: d XORs [other] into [block] (16 bytes).
 */
object be6 {
    @JvmStatic
    fun d(block: ByteArray, other: ByteArray) {
        for (index in 0 until 16) {
            block[index] = (block[index].toInt() xor other[index].toInt()).toByte()
        }
    }
}
