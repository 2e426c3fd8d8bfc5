package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Compose colour helpers for Java callers, which see a Color as its packed long. */
object ColorUtil {
    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    @JvmStatic
    fun of(argb: Int): Long = Color(argb).value.toLong()

    /** The packed colour as a Color object, as composition locals of colours take it. */
    @JvmStatic
    fun box(color: Long): Any = Color(color.toULong())
}
