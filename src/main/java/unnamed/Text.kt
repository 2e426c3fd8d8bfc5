package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import unnamed.ComposeFlags.fresh

/**
 * material3 Text with its compiled argument list as the screens call it: colours and text units as
 * packed longs (0 = unspecified), overflow as its int value (0 = clip), maxLines/minLines 0 = no
 * limit.
 */
object Text {
    @JvmStatic
    @Composable
    @NonSkippableComposable
    fun show(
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
        val limited = maxLines > 0
        androidx.compose.material3.Text(
            text = fresh(text),
            modifier = modifier ?: Modifier,
            color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
            fontSize = textUnit(fontSize),
            fontWeight = fresh(fontWeight),
            fontFamily = fresh(fontFamily),
            letterSpacing = textUnit(letterSpacing),
            textDecoration = fresh(textDecoration),
            lineHeight = textUnit(lineHeight),
            overflow =
                when (overflow) {
                    2 -> TextOverflow.Ellipsis
                    3 -> TextOverflow.Visible
                    else -> TextOverflow.Clip
                },
            // A limited text keeps the given wrapping; an unlimited one wraps as usual.
            softWrap = if (limited) softWrap else true,
            maxLines = if (limited) maxLines else Int.MAX_VALUE,
            minLines = if (minLines > 0) minLines else 1,
            style = style ?: androidx.compose.material3.LocalTextStyle.current,
        )
    }

    /** A packed text unit: the unit type in the high word (1 = sp, 2 = em), the float bits in the low word. */
    @JvmStatic
    fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and 0xFF00000000L) {
            1L shl 32 -> value.sp
            2L shl 32 -> value.em
            else -> TextUnit.Unspecified
        }
    }

    /** The same as show. */
    @JvmStatic
    @Composable
    @NonSkippableComposable
    fun render(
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
        show(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines, minLines, style)
    }
}
