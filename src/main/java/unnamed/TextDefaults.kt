package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Padding modifiers of foundation-layout, with sizes in dp as plain floats. */
object TextDefaults {
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** As padding; bit 1 of mask leaves the horizontal padding at 0, bit 2 the vertical one. */
    @JvmStatic
    fun paddingDefault(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        padding(
            modifier,
            if (mask and 1 != 0) 0f else horizontal,
            if (mask and 2 != 0) 0f else vertical,
        )

    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** The same as paddingDefault (horizontal and vertical padding; mask bits take 0 instead). */
    @JvmStatic
    fun paddingXY(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        paddingDefault(modifier, horizontal, vertical, mask)

    /** Padding of all dp on every side (around a text). */
    @JvmStatic
    fun defaultTextStyle(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
}
