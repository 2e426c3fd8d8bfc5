package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform

/**
 * Compose's ContentDrawScope in compiled form: [a] draws the content below; [K] is the drawing's size
 * packed, [C] gives the canvas, whose [m] saves it, and [d] is the drawing's transform.
 */
class n82(private val content: ContentDrawScope) : zx0(content) {
    @JvmField val d = T(content.drawContext.transform)

    fun a() = content.drawContent()

    fun K() = d()

    fun C() = this

    fun m() = content.drawContext.canvas.save()

    /** Ends a transformed drawing: restores the canvas and the size [size] it had. */
    fun restore(size: Long) {
        content.drawContext.canvas.restore()
        content.drawContext.size = androidx.compose.ui.geometry.Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
    }

    /** A drawing's transform: [F] translates, [C] rotates by degrees about a packed pivot. */
    class T(private val transform: DrawTransform) {
        fun F(left: Float, top: Float) = transform.translate(left, top)

        fun C(pivot: Long, degrees: Float) =
            transform.rotate(degrees, Offset(Float.fromBits((pivot ushr 32).toInt()), Float.fromBits(pivot.toInt())))
    }
}
