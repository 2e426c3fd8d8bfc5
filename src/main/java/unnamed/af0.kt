package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/** The composition local of the current content colour (material3 LocalContentColor). */
object af0 {
    @JvmField
    val a: ProvidableCompositionLocal<Color> = LocalContentColor
}
