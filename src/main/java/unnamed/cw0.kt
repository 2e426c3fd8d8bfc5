package unnamed

import androidx.compose.ui.unit.Dp

/** Compose's Dp. */
typealias cw0 = Dp

/** Whether two dp values are equal (Dp.equals on the raw floats). */
fun Dp.Companion.b(a: Float, b: Float) = a == b

/** The dp value as a float. */
val Dp.c get() = value
