package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Compose's DrawScope in compiled form: [d] is its size packed (width bits high, height bits low);
 * the statics draw on it with packed colours, offsets and sizes.
 */
open class zx0(@JvmField val a: DrawScope) {
    fun d(): Long = (a.size.width.toRawBits().toLong() shl 32) or (a.size.height.toRawBits().toLong() and 0xFFFFFFFFL)

    companion object {
        private fun x(packed: Long) = Float.fromBits((packed ushr 32).toInt())

        private fun y(packed: Long) = Float.fromBits(packed.toInt())

        /** drawRect of [color] at [topLeft] with [size] (mask 122: the other arguments at their defaults). */
        @JvmStatic
        fun j0(scope: zx0, color: Long, topLeft: Long, size: Long, @Suppress("UNUSED_PARAMETER") mask: Int) =
            scope.a.drawRect(Color(color.toULong()), Offset(x(topLeft), y(topLeft)), Size(x(size), y(size)))

        /** drawOutline of [outline] with [brush]. */
        @JvmStatic
        fun N(scope: zx0, outline: md, brush: av) = scope.a.drawOutline(outline.a, brush.a)
    }
}
