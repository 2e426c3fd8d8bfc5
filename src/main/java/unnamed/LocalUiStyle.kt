package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The design in effect; the app's root provides the stored one (ThemeState), CLASSIC without a provider. */
val LocalUiStyle: ProvidableCompositionLocal<ThemeMode> = staticCompositionLocalOf { ThemeMode.CLASSIC }
