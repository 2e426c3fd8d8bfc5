package unnamed

/**
 * A collapsing top bar's state: its height offset [b] and content offset [c]; b(value) sets the
 * height offset within its limits.
 */
interface AppBarState {
    val b: FloatCell
    val c: FloatCell

    fun b(value: Float)
}
