package unnamed

/**
 * The logic of a scrollable on packed offsets: the axis value of an offset, reversal for
 * reversed layouts, offsets on the axis, and the result of a scroll.
 */
interface ScrollLogic {
    fun axisValue(offset: Long): Float

    fun reverseIfNeeded(offset: Long): Long

    fun toOffset(axis: Float): Long

    fun prepareOffset(offset: Long): Long

    fun dispatchResult(consumed: Long)
}
