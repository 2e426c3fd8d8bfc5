/*
 * Returns velocity unchanged unless its size exceeds 1. Otherwise it runs c06.b on an
 * AnimationState starting at 0 with that velocity, with behavior.a and a j40 callback that share
 * the remaining and accumulated refs, and returns what remaining holds afterwards.
 */
package unnamed

import androidx.compose.animation.core.AnimationState
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.gestures.ScrollScope

class ScaleAnimationCoroutine(
    private val velocity: Float,
    private val behavior: dp0,
    private val target: ScrollScope,
) : suspend (CoroutineScope) -> Float {

    override suspend fun invoke(coroutineScope: CoroutineScope): Float {
        var result = velocity
        // Velocities from -1 to 1, such as 0.5, skip the animation and are returned as they are.
        if (abs(result) > 1.0f) {
            val remaining = Ref.FloatRef()
            remaining.element = result
            val accumulated = Ref.FloatRef()
            val state = AnimationState(0.0f, result)
            try {
                // The java.util.concurrent CancellationException caught here is the same type
                // kotlinx coroutines use for cancellation.
                c06.b(
                    state,
                    behavior.a,
                    j40(accumulated, target, remaining, behavior, 2),
                )
            } catch (e: CancellationException) {
                // On cancellation the state's current velocity is returned.
                remaining.element = state.velocity
            }
            result = remaining.element
        }
        return result
    }
}
