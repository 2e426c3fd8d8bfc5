package unnamed

/**
 * Text ranges packed into one Long (start in the high, end in the low 32 bits): end gives the end.
 */
object RangeOps {
    @JvmStatic
    fun end(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()
}
