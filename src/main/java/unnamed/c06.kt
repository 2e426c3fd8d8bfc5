package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay

/** Compose's suspending animations. */
object c06 {
    /** Runs a decay animation from [state], calling [block] on each frame (animateDecay). */
    @JvmStatic
    suspend fun b(
        state: AnimationState<Float, AnimationVector1D>,
        spec: DecayAnimationSpec<Float>,
        block: AnimationScope<Float, AnimationVector1D>.() -> Unit,
    ) = state.animateDecay(spec, false, block)
}
