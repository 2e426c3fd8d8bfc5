package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/** The composition local of the app's text styles; without a provider they follow MaterialTheme's typography. */
object TextStyleKey {
    @JvmField
    val LOCAL: ProvidableCompositionLocal<TextStyleHolder> = compositionLocalWithComputedDefaultOf { TextStyleHolder.of(MaterialLocals.TYPOGRAPHY.currentValue) }

    /** The same local as LOCAL. */
    @JvmField
    val key: ProvidableCompositionLocal<TextStyleHolder> = LOCAL

    /** The same local as LOCAL. */
    @JvmField
    val local: ProvidableCompositionLocal<TextStyleHolder> = LOCAL
}
