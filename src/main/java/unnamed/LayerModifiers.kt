/*
 * Applies Modifier.graphicsLayer from a flat argument list. Each mask bit replaces one argument
 * with a fixed default. Layer properties that have no argument here keep graphicsLayer's own
 * defaults.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer

/** Modifier.graphicsLayer in compiled form: a set bit of [mask] keeps that argument's default. */
object LayerModifiers {
    @JvmStatic
    fun layer(
        modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, origin: Long,
        shape: Shape?, clip: Boolean, ambientColor: Long, spotColor: Long, mask: Int,
    ): Modifier {
        // A set bit gives the default, otherwise the argument is used. For example, mask 5 sets
        // bits 1 and 4, so scaleX and alpha become 1f while scaleY comes from its argument.
        fun f(bit: Int, v: Float, d: Float) = if (mask and bit != 0) d else v
        // With the bit clear, the Long is read as the raw bits of a Compose Color. With the bit
        // set, the colour is black.
        fun c(bit: Int, v: Long) = if (mask and bit != 0) Color.Black else Color(v.toULong())
        // origin holds two float bit patterns: the high 32 bits are the pivot's x fraction and the
        // low 32 bits its y fraction. A null shape throws unless bit 2048 is set, and bit 4096
        // forces clip to false.
        return modifier.graphicsLayer(
            scaleX = f(1, scaleX, 1f), scaleY = f(2, scaleY, 1f), alpha = f(4, alpha, 1f),
            translationX = f(8, translationX, 0f),
            transformOrigin = if (mask and 1024 != 0) TransformOrigin.Center
            else TransformOrigin(Float.fromBits((origin shr 32).toInt()), Float.fromBits(origin.toInt())),
            shape = if (mask and 2048 != 0) RectangleShape else shape!!,
            clip = mask and 4096 == 0 && clip,
            ambientShadowColor = c(16384, ambientColor), spotShadowColor = c(32768, spotColor),
        )
    }
}
