package unnamed

import androidx.compose.ui.graphics.Brush

/** The brush an outline is drawn with (Compose's Brush). */
class av(@JvmField val a: Brush)
