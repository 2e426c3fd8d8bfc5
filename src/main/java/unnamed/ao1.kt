package unnamed

import androidx.compose.ui.MotionDurationScale

/**
 * Pool policies: [q] is the default. [Y] is the context key of the animation duration scale.
 */
object ao1 {
    @JvmField
    val q: Any = Any()

    @JvmField
    val Y: MotionDurationScale.Key = MotionDurationScale.Key
}
