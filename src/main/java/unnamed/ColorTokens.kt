/*
 * Four fixed material3 palettes, built once when the object loads: the classic and modern designs,
 * each in light and dark. select picks one from a ThemeMode and a dark flag, and any mode other
 * than CLASSIC gets the modern pair. Scheme roles not passed here keep the defaults of
 * lightColorScheme or darkColorScheme.
 */
package unnamed

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/** The four palettes: classic and modern design, each light and dark. */
object ColorTokens {
    /**
     * The ColorToken constructor reads the scheme's background into its packed field, so that
     * value is fixed from this point on.
     */
    @JvmField
    val classicLight = ColorToken(
        lightColorScheme(
            primary = Color(0xFF1565C0),
            onPrimary = Color(0xFFFFFFFF),
            primaryContainer = Color(0xFFD3E4FF),
            onPrimaryContainer = Color(0xFF001C3A),
            secondary = Color(0xFF546E7A),
            background = Color(0xFFF7F9FC),
            onBackground = Color(0xFF1A1C1E),
            surface = Color(0xFFFFFFFF),
            onSurface = Color(0xFF1A1C1E),
            surfaceVariant = Color(0xFFE1E6EE),
            onSurfaceVariant = Color(0xFF43474E),
            error = Color(0xFFBA1A1A),
        )
    )

    /**
     * Built with darkColorScheme, so unlisted roles take dark defaults; primary is light and
     * onPrimary dark, the reverse of classicLight.
     */
    @JvmField
    val classicDark = ColorToken(
        darkColorScheme(
            primary = Color(0xFF9ECAFF),
            onPrimary = Color(0xFF003258),
            primaryContainer = Color(0xFF00497D),
            onPrimaryContainer = Color(0xFFD1E4FF),
            secondary = Color(0xFFB0BEC5),
            background = Color(0xFF111418),
            onBackground = Color(0xFFE2E2E6),
            surface = Color(0xFF1A1D21),
            onSurface = Color(0xFFE2E2E6),
            surfaceVariant = Color(0xFF2C3137),
            onSurfaceVariant = Color(0xFFC3C7CF),
            error = Color(0xFFFFB4AB),
        )
    )

    /**
     * Sets the same roles as the classic pair, but here surface and background share one value,
     * unlike classicLight.
     */
    @JvmField
    val modernLight = ColorToken(
        lightColorScheme(
            primary = Color(0xFF5B4FD6),
            onPrimary = Color(0xFFFFFFFF),
            primaryContainer = Color(0xFFE4DFFF),
            onPrimaryContainer = Color(0xFF170065),
            secondary = Color(0xFF00897B),
            background = Color(0xFFFFFBFF),
            onBackground = Color(0xFF1C1B1F),
            surface = Color(0xFFFFFBFF),
            onSurface = Color(0xFF1C1B1F),
            surfaceVariant = Color(0xFFE6E0EC),
            onSurfaceVariant = Color(0xFF48454E),
            error = Color(0xFFBA1A1A),
        )
    )

    @JvmField
    val modernDark = ColorToken(
        darkColorScheme(
            primary = Color(0xFFC6BFFF),
            onPrimary = Color(0xFF2A1A9E),
            primaryContainer = Color(0xFF4234BD),
            onPrimaryContainer = Color(0xFFE4DFFF),
            secondary = Color(0xFF4FD8C4),
            background = Color(0xFF0E0D13),
            onBackground = Color(0xFFE6E1E6),
            surface = Color(0xFF1C1B22),
            onSurface = Color(0xFFE6E1E6),
            surfaceVariant = Color(0xFF2B2833),
            onSurfaceVariant = Color(0xFFCAC4D0),
            error = Color(0xFFFFB4AB),
        )
    )

    /** The palette for a design and a light/dark decision. */
    @JvmStatic
    fun select(mode: ThemeMode, dark: Boolean): ColorToken =
        if (mode == ThemeMode.CLASSIC) {
            // For example, CLASSIC with dark true returns classicDark.
            if (dark) classicDark else classicLight
        } else {
            // Reached for every mode but CLASSIC, so a new ThemeMode value gets the modern
            // palettes without any change here.
            if (dark) modernDark else modernLight
        }
}
