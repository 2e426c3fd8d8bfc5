package unnamed

import androidx.compose.ui.graphics.Color

/** Packed colour helpers. */
object w70 {
    /** The unspecified colour: a component falls back to its default. */
    @JvmField
    val g: Long = Color.Unspecified.value.toLong()

    /** The colour with its alpha replaced. */
    @JvmStatic
    fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
