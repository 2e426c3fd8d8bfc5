package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/** The accent colour (a, packed) of the chat's action buttons: the theme's primary unless provided. */
object af0 {
    class Accent(@JvmField val a: Long)

    @JvmField
    val a: ProvidableCompositionLocal<Accent> =
        compositionLocalWithComputedDefaultOf { Accent(MaterialLocals.COLOR_SCHEME.currentValue.primary.value.toLong()) }
}
