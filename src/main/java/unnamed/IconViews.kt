/*
 * Wraps material3 Icon, passing each argument through fresh before the call and turning the packed
 * tint into a Color.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import unnamed.ComposeFlags.fresh

/** material3 Icon for a vector image; the tint comes packed (0 = the content colour). */
object IconViews {
    @JvmStatic
    @Composable
    @NonSkippableComposable
    fun Icon(icon: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Long) {
        // A tint of 0 picks LocalContentColor; any other value is read as unsigned packed Color
        // bits, so a set sign bit is kept.
        androidx.compose.material3.Icon(
            imageVector = fresh(icon),
            contentDescription = fresh(contentDescription),
            modifier = fresh(modifier),
            tint = if (tint == 0L) androidx.compose.material3.LocalContentColor.current else Color(tint.toULong()),
        )
    }
}
