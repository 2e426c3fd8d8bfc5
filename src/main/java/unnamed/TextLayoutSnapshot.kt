package unnamed

import androidx.compose.ui.text.TextLayoutResult

/**
 * The text layout a field was last laid out with.
 */
class TextLayoutSnapshot(@JvmField val layout: TextLayoutResult)
