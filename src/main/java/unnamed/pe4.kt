package unnamed

/** A later frame of an animation run: it applies the frame to the scope kept in [scopeRef]. */
class pe4(
    private val scopeRef: mn3,
    private val scale: Float,
    private val animation: wg,
    private val anim: bh,
    private val block: yg1,
) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        AnimationRunner.updateAnimationState(scopeRef.c as zg, frameTimeNanos, scale, animation, anim, block)
    }
}
