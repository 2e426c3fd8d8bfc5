package unnamed

/**
 * A collapsing top bar's state: its height offset [b] (0 when expanded, down to [limit] when
 * collapsed) and content offset [c]; b(value) sets the height offset within its limits.
 */
interface AppBarState {
    val b: FloatCell
    val c: FloatCell

    /** The height offset when fully collapsed (negative, or 0 before the bar is measured). */
    val limit: Float

    fun b(value: Float)
}
