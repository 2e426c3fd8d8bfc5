package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** Theme values the screens read from the composition (the root provides them). */
object ThemeLocals {
    /** The theme's accent colours; focusColor is the scheme's primary colour. */
    @JvmField
    val COLORS: ProvidableCompositionLocal<ThemeColors> = staticCompositionLocalOf { ThemeColors(Color.Unspecified.value.toLong()) }
}
