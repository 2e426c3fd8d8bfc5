package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** The app's extra colours, packed: primaryVariant (secondary accents such as the version line). */
class ColorPalette(@JvmField val primaryVariant: Long) {
    companion object {
        /** The fill of the app's vector icons, tinted when drawn. */
        @JvmField
        val FILL: Long = Color.Black.value.toLong()

        @JvmStatic
        fun of(scheme: ColorScheme): ColorPalette = ColorPalette(primaryVariant = scheme.primary.value.toLong())
    }
}
