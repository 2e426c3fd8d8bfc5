package unnamed

/**
 * Compose's Velocity in compiled form: two floats (x in the high, y in the low 32 bits) packed in
 * [a].
 */
class rv4(@JvmField val a: Long) {
    override fun equals(other: Any?): Boolean = other is rv4 && other.a == a

    override fun hashCode(): Int = a.hashCode()

    override fun toString(): String = "(" + b(a) + ", " + c(a) + ") px/sec"

    companion object {
        @JvmField
        val Zero = rv4(0L)

        @JvmStatic
        fun pack(x: Float, y: Float): Long =
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

        /** The x part. */
        @JvmStatic
        fun b(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

        /** The y part. */
        @JvmStatic
        fun c(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

        /** first - second. */
        @JvmStatic
        fun d(first: Long, second: Long): Long = pack(b(first) - b(second), c(first) - c(second))

        /** first + second. */
        @JvmStatic
        fun e(first: Long, second: Long): Long = pack(b(first) + b(second), c(first) + c(second))
    }
}
