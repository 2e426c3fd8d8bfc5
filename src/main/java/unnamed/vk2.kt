/*
 * Rounds a float to the nearest Long, ties upward; NaN throws.
 */
package unnamed

import kotlin.math.roundToLong

/** Rounding. */
object vk2 {
    @JvmStatic
    fun c(value: Float) = value.roundToLong()
}
