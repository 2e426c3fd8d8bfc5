package unnamed

import androidx.compose.ui.graphics.Color

/** Compose colours in packed form. */
object Colors {
    @JvmField val BLACK = Color.Black.value.toLong()

    /** [color] with its alpha replaced. */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float) = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
