/*
 * Wraps the material3 Icon so callers can pass a nullable modifier and a packed colour, with 0
 * meaning the current LocalContentColor.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import unnamed.ComposeFlags.fresh

/** material3 Icon as the navigation bar calls it: modifier null = none, tint 0 = the content colour. */
object StringResources2 {
    @JvmStatic
    @Composable
    @NonSkippableComposable
    fun show(icon: ImageVector, contentDescription: String?, modifier: Modifier? = null, tint: Long = 0L) {
        // tint is a packed Color value, taken bit for bit through toULong. A value of 0 is always
        // read as the default and never reaches Color.
        androidx.compose.material3.Icon(
            imageVector = fresh(icon),
            contentDescription = fresh(contentDescription),
            modifier = modifier ?: Modifier,
            tint = if (tint == 0L) androidx.compose.material3.LocalContentColor.current else Color(tint.toULong()),
        )
    }
}
