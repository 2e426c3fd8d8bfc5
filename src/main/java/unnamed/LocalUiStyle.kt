package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The design in effect; the theme provides the chosen one, CLASSIC without a provider. */
val LocalUiStyle: ProvidableCompositionLocal<UiStyle> = staticCompositionLocalOf { UiStyle.CLASSIC }
