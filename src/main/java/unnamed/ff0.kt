package unnamed

import androidx.compose.ui.geometry.Rect

/**
 * Helpers of the bring-into-view node.
 */
object ff0 {
    /** Whether [rect] is already as visible as it can be in [node] (size and offset unused: 0). */
    @JvmStatic
    fun S0(node: BringIntoViewNode, rect: Rect, size: Long, offset: Long, mask: Int): Boolean =
        node.isMaxVisible(rect)
}
