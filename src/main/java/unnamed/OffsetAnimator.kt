package unnamed

/**
 * Animates an offset: [offset] is the current value, [animateBy] moves it by a delta.
 */
interface OffsetAnimator {
    val offset: Float

    suspend fun animateBy(delta: Float)
}
