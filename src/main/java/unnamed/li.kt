package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.abs

/**
 * material3's top app bar settling in compiled form: g settles the bar after a fling.
 */
interface li {
    companion object {
        /**
         * Continues a leftover fling [velocity] with the decay spec, then snaps a half-collapsed
         * bar to the nearer end with the snap spec; gives the velocity left (a packed rv4). A bar
         * fully expanded or collapsed is left alone. The specs may come in either order.
         */
        @JvmStatic
        fun g(state: AppBarState, velocity: Float, spec: Any?, behavior: Any?, continuation: Continuation<Any?>): Any? {
            @Suppress("UNCHECKED_CAST")
            val fling = (spec as? DecayAnimationSpec<Float>) ?: (behavior as? DecayAnimationSpec<Float>)
            @Suppress("UNCHECKED_CAST")
            val snap = (behavior as? AnimationSpec<Float>) ?: (spec as? AnimationSpec<Float>)
            val body: suspend () -> Any? = { settle(state, velocity, fling, snap) }
            return body.startCoroutineUninterceptedOrReturn(continuation)
        }

        private suspend fun settle(state: AppBarState, velocity: Float, fling: DecayAnimationSpec<Float>?, snap: AnimationSpec<Float>?): rv4 {
            val collapsedFraction = if (state.limit != 0f) state.b.g() / state.limit else 0f
            if (collapsedFraction < 0.01f || collapsedFraction == 1f) return rv4.Zero
            var remaining = velocity
            if (fling != null && abs(velocity) > 1f) {
                var lastValue = 0f
                AnimationState(initialValue = 0f, initialVelocity = velocity).animateDecay(fling) {
                    val delta = value - lastValue
                    val before = state.b.g()
                    state.b(before + delta)
                    val consumed = abs(before - state.b.g())
                    lastValue = value
                    remaining = this.velocity
                    if (abs(delta - consumed) > 0.5f) cancelAnimation()
                }
            }
            if (snap != null) {
                val offset = state.b.g()
                if (offset < 0 && offset > state.limit) {
                    val fraction = offset / state.limit
                    AnimationState(initialValue = offset).animateTo(
                        if (fraction < 0.5f) 0f else state.limit,
                        animationSpec = snap,
                    ) { state.b(value) }
                }
            }
            return rv4(rv4.pack(0f, remaining))
        }
    }
}
