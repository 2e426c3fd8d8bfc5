package unnamed

import androidx.compose.ui.geometry.Rect

/**
 * A scrollable node that brings requested rectangles into view: [U1] holds the pending requests,
 * [X1] tells whether the scroll animation is running, [T0] starts it.
 */
interface BringIntoViewNode {
    val U1: BringIntoViewQueue

    val X1: Boolean

    fun T0(delayMillis: Long)

    /** Whether [rect] is already as visible as it can be. */
    fun isMaxVisible(rect: Rect): Boolean
}
