package unnamed

/**
 * Animates insets: the four edges are set, then [animate] runs to them; [animateTo] runs to a
 * target.
 */
interface InsetAnimator {
    var start: Float
    var top: Float
    var bottom: Float
    var end: Float

    suspend fun animate()

    suspend fun animateTo(target: InsetTarget)
}
