package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Width modifiers, in dp as plain floats. */
object m74 {
    /** At most maxWidth dp wide. */
    fun k(maxWidth: Float): Modifier = Modifier.widthIn(max = maxWidth.dp)

    /** The given fraction of the available width and height. */
    @JvmStatic
    fun g(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

    /** The given fraction of the available width. */
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}
