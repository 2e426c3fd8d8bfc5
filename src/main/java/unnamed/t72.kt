package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * A layout's coordinates (Compose's LayoutCoordinates) in packed form: [M] is the size (width in
 * the high 32 bits, height in the low ones), [s] maps a position in [source]'s coordinates (x and
 * y float bits packed the same way) into these coordinates.
 */
class t72(@JvmField val coordinates: LayoutCoordinates) {
    fun M(): Long {
        val size = coordinates.size
        return (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
    }

    fun s(source: t72, relativeToSource: Long): Long {
        val position = Offset(
            Float.fromBits((relativeToSource shr 32).toInt()),
            Float.fromBits(relativeToSource.toInt()),
        )
        val local = coordinates.localPositionOf(source.coordinates, position)
        return (local.x.toRawBits().toLong() shl 32) or (local.y.toRawBits().toLong() and 0xffffffffL)
    }
}
