/*
 * Draws a card with the caller's modifier, shape and colours.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** material3 Card. */
object w86 {
    @Composable
    fun a(modifier: Modifier, shape: Shape, colors: CardColors, content: @Composable ColumnScope.() -> Unit) {
        // Content runs in a ColumnScope, so its children stack vertically inside the card.
        Card(modifier = modifier, shape = shape, colors = colors, content = content)
    }
}
