/*
 * Forwards every argument unchanged to Text.show. Decoding the packed colour and unit longs and
 * the overflow code, and the zero-means-default rules for maxLines and minLines, all happen there.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/** material3 Text as the button labels call it; the arguments are those of Text.show. */
object TextComposable {
    @JvmStatic
    @Composable
    @NonSkippableComposable
    fun Text(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int = 0,
        style: TextStyle?,
    ) {
        // minLines defaults to 0, which show turns into one line. A caller's softWrap is kept only
        // when maxLines is positive.
        unnamed.Text.show(
            text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines,
            minLines, style,
        )
    }
}
