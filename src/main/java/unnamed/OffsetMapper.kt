package unnamed

/**
 * Maps offsets of a field value into the shown (transformed) text ([toTransformed]).
 */
interface OffsetMapper {
    fun toTransformed(offset: Int): Int
}
