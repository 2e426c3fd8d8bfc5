package unnamed

/**
 * The first frame of an animation run: it opens the scope at the frame time, applies that frame
 * and keeps the scope in [scopeRef].
 */
class ne4(
    private val scopeRef: mn3,
    private val initialValue: Any?,
    private val animation: wg,
    private val velocity: gh,
    private val anim: bh,
    private val scale: Float,
    private val block: yg1,
) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        val scope = zg(initialValue, animation.d(), velocity, frameTimeNanos, animation.e(), frameTimeNanos, oe4(anim, 0))
        AnimationRunner.updateAnimationState(scope, frameTimeNanos, scale, animation, anim, block)
        scopeRef.c = scope
    }
}
