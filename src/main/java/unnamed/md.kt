package unnamed

import androidx.compose.ui.graphics.Outline

/** A shape's outline to draw (Compose's Outline). */
class md(@JvmField val a: Outline)
