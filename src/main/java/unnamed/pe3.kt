package unnamed

/**
 * The receiver of a press handler, as the tap detector drives it (Compose's PressGestureScope):
 * [reset] starts a new press, [release] and [cancel] end it.
 */
interface pe3 {
    suspend fun reset()

    fun release()

    fun cancel()
}
