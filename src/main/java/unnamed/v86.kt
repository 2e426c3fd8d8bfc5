package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.compositeOver

/**
 * The default card colours of a colour scheme, packed, as material3's filled card has them:
 * a = container (surface container highest), b = content (on surface), c = disabled container
 * (surface variant at 38 % over the container), d = disabled content (content at 38 %).
 */
object v86 {
    class CardDefaultColors(
        @JvmField val a: Long,
        @JvmField val b: Long,
        @JvmField val c: Long,
        @JvmField val d: Long,
    )

    fun a(scheme: ColorScheme): CardDefaultColors {
        val container = scheme.surfaceContainerHighest
        val content = scheme.onSurface
        return CardDefaultColors(
            a = container.value.toLong(),
            b = content.value.toLong(),
            c = scheme.surfaceVariant.copy(alpha = 0.38f).compositeOver(container).value.toLong(),
            d = content.copy(alpha = 0.38f).value.toLong(),
        )
    }
}
