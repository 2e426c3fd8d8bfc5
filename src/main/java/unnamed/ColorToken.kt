package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** One palette: the material3 colour scheme the screens use and its window background. */
class ColorToken(@JvmField val scheme: ColorScheme) {
    /** The background colour in Compose's packed form (Color.value). */
    @JvmField
    val background: Long = scheme.background.value.toLong()

    val backgroundColor: Color
        get() = scheme.background
}
