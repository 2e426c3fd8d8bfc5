/*
 * Wraps a Compose ImageVector.Builder and chooses its constructor arguments from a mask of
 * compiled defaults. addPath adds a path to the wrapped builder and returns the same wrapper, so
 * calls can be chained, and build finishes the image.
 */
package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * ImageVector.Builder with its compiled default call: bit 32 of mask leaves the tint unspecified,
 * bit 64 the blend mode at SrcIn, bit 128 autoMirror off.
 */
class VectorBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    mask: Int,
) {
    private val builder: ImageVector.Builder =
        if (mask and 32 != 0 && mask and 64 != 0) {
            // With both tint bits set, the call leaves tintColor and tintBlendMode to the
            // builder's own defaults instead of naming them.
            ImageVector.Builder(
                name = name,
                defaultWidth = defaultWidth.dp,
                defaultHeight = defaultHeight.dp,
                viewportWidth = viewportWidth,
                viewportHeight = viewportHeight,
                autoMirror = if (mask and 128 != 0) false else autoMirror,
            )
        } else {
            // Otherwise each tint argument is chosen on its own: mask 64 uses the given colour
            // with SrcIn, and mask 0 uses both given values. The colour's Long is taken as the
            // packed ULong that Color wraps.
            ImageVector.Builder(
                name = name,
                defaultWidth = defaultWidth.dp,
                defaultHeight = defaultHeight.dp,
                viewportWidth = viewportWidth,
                viewportHeight = viewportHeight,
                tintColor = if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
                tintBlendMode = if (mask and 64 != 0) BlendMode.SrcIn else blendModeOf(tintBlendMode),
                autoMirror = if (mask and 128 != 0) false else autoMirror,
            )
        }

    /**
     * ImageVector.Builder is single-use, so build belongs after all addPath calls and only once.
     */
    fun build(): ImageVector = builder.build()

    companion object {
        /** Adds a filled path (the other path attributes keep their defaults). */
        @JvmStatic
        fun addPath(builder: VectorBuilder, pathData: List<PathNode>, fill: Any?, mask: Int): VectorBuilder {
            // A SolidBrush is converted with toBrush and a Brush is used as is. Anything else,
            // null included, gives the path no fill brush.
            val brush: Brush? =
                when (fill) {
                    is SolidBrush -> fill.toBrush()
                    is Brush -> fill
                    else -> null
                }
            builder.builder.addPath(pathData = pathData, fill = brush)
            return builder
        }

        // The int indexes a fixed list in the order shown, so 3 gives SrcOver and 5 gives SrcIn. A
        // value below 0 or above 28 throws IndexOutOfBoundsException.
        private fun blendModeOf(value: Int): BlendMode =
            listOf(
                BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver,
                BlendMode.SrcIn, BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop,
                BlendMode.DstAtop, BlendMode.Xor, BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen,
                BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten, BlendMode.ColorDodge,
                BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
                BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation,
                BlendMode.Color, BlendMode.Luminosity,
            )[value]
    }
}
