package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Colour roles of message bubbles, packed, from the current colour scheme: c = primary container
 * (own bubbles), d = on primary container, q = on surface, r = surface variant (others' bubbles),
 * s = on surface variant.
 */
object ti6 {
    class Roles(
        @JvmField val c: Long,
        @JvmField val d: Long,
        @JvmField val q: Long,
        @JvmField val r: Long,
        @JvmField val s: Long,
    )

    @Composable
    @ReadOnlyComposable
    fun a(): Roles {
        val scheme = MaterialTheme.colorScheme
        return Roles(
            c = scheme.primaryContainer.value.toLong(),
            d = scheme.onPrimaryContainer.value.toLong(),
            q = scheme.onSurface.value.toLong(),
            r = scheme.surfaceVariant.value.toLong(),
            s = scheme.onSurfaceVariant.value.toLong(),
        )
    }
}
