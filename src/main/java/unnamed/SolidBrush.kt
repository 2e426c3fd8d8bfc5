package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** A solid fill for vector paths; the colour comes packed. */
class SolidBrush(@JvmField val color: Long) {
    fun toBrush(): SolidColor = SolidColor(Color(color.toULong()))
}
