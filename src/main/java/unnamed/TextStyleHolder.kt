package unnamed

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/**
 * The app's text styles: headline (chat titles), label (times, counts), caption (delivery state)
 * and body (message previews).
 */
class TextStyleHolder(
    @JvmField val headline: TextStyle,
    @JvmField val label: TextStyle,
    @JvmField val caption: TextStyle,
    @JvmField val body: TextStyle,
) {
    /** Running text: the body style. */
    @JvmField
    val style: TextStyle = body

    /** Secondary headings: the headline style. */
    @JvmField
    val subtitle1: TextStyle = headline

    companion object {
        @JvmStatic
        fun of(typography: Typography): TextStyleHolder =
            TextStyleHolder(
                headline = typography.titleMedium,
                label = typography.labelMedium,
                caption = typography.labelSmall,
                body = typography.bodyMedium,
            )
    }
}
