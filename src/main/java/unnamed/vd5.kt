package unnamed

/**
 * Compose's PointerId: d compares two ids.
 */
object vd5 {
    @JvmStatic
    fun d(first: Long, second: Long): Boolean = first == second
}
