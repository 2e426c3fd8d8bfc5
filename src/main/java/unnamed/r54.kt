package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.unit.dp

/** The theme shape of message bubbles (d): the theme's large shape unless provided. */
object r54 {
    class BubbleShapes(@JvmField val d: RoundedCornerShape)

    @JvmField
    val a: ProvidableCompositionLocal<BubbleShapes> =
        compositionLocalWithComputedDefaultOf {
            BubbleShapes(MaterialLocals.SHAPES.currentValue.large as? RoundedCornerShape ?: RoundedCornerShape(16.dp))
        }
}
