package unnamed

/**
 * Text ranges packed into one Long: the start in the high, the end in the low 32 bits.
 * [marker] is the empty range at 0.
 */
object TextRanges {
    @JvmField
    val marker: Long = 0L

    @JvmStatic
    fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}
