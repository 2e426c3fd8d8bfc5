package unnamed

import androidx.compose.ui.graphics.Color

/** A colour (Compose's Color); its packed value is [a]. */
typealias w70 = Color

/** The packed value of the colour. */
val Color.a: Long
    get() = value.toLong()

/** The unspecified colour, packed: a component falls back to its default. */
val Color.Companion.g: Long
    get() = Unspecified.value.toLong()

/** The packed colour with its alpha replaced. */
fun Color.Companion.b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
