package unnamed

import androidx.compose.ui.MotionDurationScale

/** The animation duration scale of a coroutine context (Compose's MotionDurationScale). */
typealias cr2 = MotionDurationScale

/** The scale factor. */
fun MotionDurationScale.N(): Float = scaleFactor
