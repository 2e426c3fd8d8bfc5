package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import androidx.compose.foundation.gestures.ScrollScope

/**
 * One frame of a fling of [behavior] ([kind] 2): scrolls [target] by the distance the decay moved
 * since the last frame ([last]), keeps the velocity left in [velocity] and stops the animation once
 * the scroll no longer consumes the distance (the content reached its end).
 */
class j40(
    private val last: Ref.FloatRef,
    private val target: ScrollScope,
    private val velocity: Ref.FloatRef,
    @Suppress("UNUSED_PARAMETER") behavior: dp0,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    override fun invoke(scope: AnimationScope<Float, AnimationVector1D>) {
        val delta = scope.value - last.element
        val consumed = target.scrollBy(delta)
        last.element = scope.value
        velocity.element = scope.velocity
        if (abs(delta - consumed) > 0.5f) scope.cancelAnimation()
    }
}
