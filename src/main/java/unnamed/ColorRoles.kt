package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

/**
 * The app's colour roles as packed colours, read from the current material3 colour scheme:
 * primary (accents such as an unread chat's time and badge), muted (secondary text and icons) and
 * onPrimary (text on a primary background).
 */
class ColorRoles(
    @JvmField val primary: Long,
    @JvmField val muted: Long,
    @JvmField val onPrimary: Long,
) {
    companion object {
        @JvmStatic
        fun of(scheme: ColorScheme): ColorRoles =
            ColorRoles(
                primary = scheme.primary.value.toLong(),
                muted = scheme.onSurfaceVariant.value.toLong(),
                onPrimary = scheme.onPrimary.value.toLong(),
            )

        /** The roles of the colour scheme in effect where the composer is. */
        @OptIn(InternalComposeApi::class)
        @JvmStatic
        fun current(composer: Composer): ColorRoles = of(composer.consume(MaterialLocals.COLOR_SCHEME))
    }
}
