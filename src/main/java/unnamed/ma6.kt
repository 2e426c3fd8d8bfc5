package unnamed

/**
 * Popup placement along one axis: a keeps a popup of [size] at [position] inside a window of
 * [window], moving it back in when it would stick out (on the far edge first when [leadingFirst]).
 */
object ma6 {
    @JvmStatic
    fun a(position: Int, size: Int, window: Int, leadingFirst: Boolean): Int {
        if (size >= window) return 0
        return if (leadingFirst) {
            position.coerceAtMost(window - size).coerceAtLeast(0)
        } else {
            position.coerceAtLeast(0).coerceAtMost(window - size)
        }
    }
}
