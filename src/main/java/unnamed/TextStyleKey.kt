package unnamed

import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The composition local of the app's text styles; without a provider the material3 defaults apply. */
object TextStyleKey {
    @JvmField
    val LOCAL: ProvidableCompositionLocal<TextStyleHolder> = staticCompositionLocalOf { TextStyleHolder.of(Typography()) }

    /** The same local as LOCAL. */
    @JvmField
    val key: ProvidableCompositionLocal<TextStyleHolder> = LOCAL

    /** The same local as LOCAL. */
    @JvmField
    val local: ProvidableCompositionLocal<TextStyleHolder> = LOCAL
}
