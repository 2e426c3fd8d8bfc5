package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/** The local of the app's extra colours; without a provider they come from the colour scheme. */
object LocalColors {
    @JvmField
    val local: ProvidableCompositionLocal<ColorPalette> =
        compositionLocalWithComputedDefaultOf { ColorPalette.of(MaterialLocals.COLOR_SCHEME.currentValue) }
}
