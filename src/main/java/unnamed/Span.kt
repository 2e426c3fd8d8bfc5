package unnamed

import androidx.compose.ui.text.TextRange

/** A text range (Compose's TextRange). */
typealias Span = TextRange

/** The range from [start] to [end]. */
fun TextRange.Companion.of(start: Int, end: Int) = TextRange(start, end)
