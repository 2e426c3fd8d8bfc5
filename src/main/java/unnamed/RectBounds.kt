package unnamed

/**
 * A rectangle: left, top, right and bottom.
 */
data class RectBounds(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
)
