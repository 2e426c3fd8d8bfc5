package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal

/** The composition local of the material3 colour scheme. */
object d80 {
    @JvmField
    val a: ProvidableCompositionLocal<ColorScheme> = MaterialLocals.COLOR_SCHEME
}
