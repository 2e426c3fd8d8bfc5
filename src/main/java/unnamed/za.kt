package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Gives the rectangle to bring into view, in the coordinates of a layout; null when there is none.
 */
interface za {
    fun a(coordinates: LayoutCoordinates): Rect?
}
