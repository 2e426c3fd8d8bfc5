/*
 * Sizes a layout from a painter and draws that painter scaled and aligned, as one modifier node.
 * measure decides the constraints the wrapped content is measured with, and draw paints the
 * painter before the content. Both use scaled, which fills any missing intrinsic side from the
 * target size and then applies contentScale. The mutable fields are read on every pass, so a
 * change takes effect on the next measure or draw.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.times
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import kotlin.math.roundToInt

/** Modifier.paint's node: sizes the layout to the painter (when sizeToIntrinsics) and draws it scaled and aligned. */
class PainterNode : ModifierNode(), LayoutModifierNode, DrawModifierNode {
    lateinit var painter: Painter
    @JvmField var sizeToIntrinsics = false
    lateinit var alignment: Alignment
    lateinit var contentScale: ContentScale
    @JvmField var alpha = 1f
    @JvmField var colorFilter: ColorFilter? = null

    override val shouldAutoInvalidate get() = false

    private val useIntrinsicSize get() = sizeToIntrinsics && painter.intrinsicSize != Size.Unspecified

    private fun Size.finiteWidth() = this != Size.Unspecified && width.isFinite()

    private fun Size.finiteHeight() = this != Size.Unspecified && height.isFinite()

    /**
     * Example: intrinsic 100x50 into dst 200x200 with Fit gives factor 2, so 200x100. An infinite
     * or unspecified intrinsic side takes the dst side instead. A zero dst side returns Size.Zero
     * without computing a factor.
     */
    private fun scaled(dst: Size): Size {
        val src = painter.intrinsicSize
        val s = Size(if (src.finiteWidth()) src.width else dst.width, if (src.finiteHeight()) src.height else dst.height)
        return if (dst.width != 0f && dst.height != 0f) s * contentScale.computeScaleFactor(s, dst) else Size.Zero
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        var c = constraints
        // Without intrinsic sizing, bounded constraints make the node take the maximum size in
        // both axes, and so do fixed constraints.
        if ((!useIntrinsicSize && c.hasBoundedWidth && c.hasBoundedHeight) || (c.hasFixedWidth && c.hasFixedHeight)) {
            c = c.copy(minWidth = c.maxWidth, minHeight = c.maxHeight)
        } else {
            val src = painter.intrinsicSize
            // Example: width bounds 0..300, unbounded height, intrinsic 100x50 with
            // sizeToIntrinsics gives w 100 and h 50. Fit scales that by 1, so 100x50 becomes the
            // minimum size while the maxima stay as given.
            val w = c.constrainWidth(if (src.finiteWidth()) src.width.roundToInt() else c.minWidth)
            val h = c.constrainHeight(if (src.finiteHeight()) src.height.roundToInt() else c.minHeight)
            val size = if (useIntrinsicSize) scaled(Size(w.toFloat(), h.toFloat())) else Size(w.toFloat(), h.toFloat())
            c = c.copy(minWidth = c.constrainWidth(size.width.roundToInt()), minHeight = c.constrainHeight(size.height.roundToInt()))
        }
        val placeable = measurable.measure(c)
        return layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
    }

    override fun ContentDrawScope.draw() {
        val s = scaled(size)
        // Places the scaled painter inside the node's rounded size, and layoutDirection decides
        // start and end.
        val at = alignment.align(IntSize(s.width.roundToInt(), s.height.roundToInt()), IntSize(size.width.roundToInt(), size.height.roundToInt()), layoutDirection)
        translate(at.x.toFloat(), at.y.toFloat()) { with(painter) { draw(s, alpha, colorFilter) } }
        // Content is drawn after the painter, so it appears on top.
        drawContent()
    }
}
