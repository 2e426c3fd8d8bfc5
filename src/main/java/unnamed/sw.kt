package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * The current bounds of a bring-into-view request: null once the layout is detached.
 */
class sw(
    private val responder: uw,
    private val coordinates: LayoutCoordinates,
    private val bounds: za,
) {
    fun a(): Rect? = if (coordinates.isAttached) bounds.a(coordinates) else null
}
