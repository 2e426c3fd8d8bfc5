/*
 * Compares two painters by their intrinsic sizes alone and ignores everything else about them.
 */
package unnamed

import androidx.compose.ui.graphics.painter.Painter

/** Size comparisons of painters. */
object Sizes {
    @JvmStatic
    fun sameIntrinsicSize(first: Painter, second: Painter): Boolean = first.intrinsicSize == second.intrinsicSize
}
