package unnamed

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import kotlinx.coroutines.coroutineScope

/** The default fling of a scrollable: a decay animation by [a] from the lift-off velocity. */
class dp0(@JvmField var a: DecayAnimationSpec<Float>) : FlingBehavior {
    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float =
        coroutineScope { ScaleAnimationCoroutine(initialVelocity, this@dp0, this@performFling)(this) }
}
