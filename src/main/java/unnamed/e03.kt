package unnamed

/**
 * Compose's Offset on packed Longs (x in the high, y in the low 32 bits): a copies with one
 * coordinate replaced (mask 2: x, mask 1: y), f scales both.
 */
object e03 {
    @JvmStatic
    fun a(packed: Long, value: Float, mask: Int): Long {
        val x = Float.fromBits((packed ushr 32).toInt())
        val y = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        return if (mask == 1) rv4.pack(x, value) else rv4.pack(value, y)
    }

    @JvmStatic
    fun f(packed: Long, factor: Float): Long {
        val x = Float.fromBits((packed ushr 32).toInt())
        val y = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        return rv4.pack(x * factor, y * factor)
    }
}
