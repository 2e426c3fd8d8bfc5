/*
 * Lets Java code call material3's Surface with a nullable modifier and shape, colours as packed
 * Long bits and elevation as a float in dp. A null modifier or shape falls back to Modifier or
 * RectangleShape.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** material3's Surface for Java callers: colours as packed values, 0 for the theme's surface colours. */
object SurfaceKt {
    @JvmStatic
    @Composable
    fun surface(
        modifier: Modifier? = null,
        shape: Shape? = null,
        color: Long = 0L,
        contentColor: Long = 0L,
        tonalElevation: Float = 0f,
        content: ContentState,
    ) {
        val background = if (color == 0L) MaterialTheme.colorScheme.surface else Color(color.toULong())
        // The content colour follows the chosen background, so a custom color with contentColor 0
        // gets contentColorFor of that custom colour, not of the theme surface.
        val foreground = if (contentColor == 0L) contentColorFor(background) else Color(contentColor.toULong())
        Surface(
            modifier = modifier ?: Modifier,
            shape = shape ?: RectangleShape,
            color = background,
            contentColor = foreground,
            tonalElevation = tonalElevation.dp,
        ) {
            content.invoke(Unit, currentComposer, 0)
        }
    }
}
