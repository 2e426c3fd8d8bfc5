/*
 * Draws a settings section label by passing every argument on to Text.show, with one exception:
 * the theme's titleSmall style is filled in when no style is given.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/** Section labels of the settings screen: a Text with the compiled argument list of [Text.show]. */
object Labels {
    /**
     * As a non-skippable composable, this reruns whenever its caller recomposes, even when its
     * arguments have not changed.
     */
    @JvmStatic
    @Composable
    @NonSkippableComposable
    fun text(
        text: String,
        modifier: Modifier? = null,
        color: Long = 0L,
        fontSize: Long = 0L,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: Long = 0L,
        textDecoration: TextDecoration? = null,
        lineHeight: Long = 0L,
        overflow: Int = 0,
        softWrap: Boolean = true,
        maxLines: Int = 0,
        minLines: Int = 0,
        style: TextStyle? = null,
    ) {
        // Only style is resolved here: a null style becomes MaterialTheme's titleSmall, read from
        // the theme in the current composition. Every other argument reaches Text.show unchanged,
        // and that includes the zero and null defaults.
        Text.show(
            text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration,
            lineHeight, overflow, softWrap, maxLines, minLines,
            style ?: androidx.compose.material3.MaterialTheme.typography.titleSmall,
        )
    }
}
