package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The cards that group the settings' choices. */
object Cards {
    /**
     * A material3 Card of the given elevation (dp) holding a column; content is a composable
     * lambda of the column scope (Compose's lambda object, handed in as a plain object).
     */
    @JvmStatic
    @Composable
    fun card(modifier: Modifier, elevation: Float, content: Any) {
        Card(
            modifier = modifier,
            elevation = CardDefaults.cardElevation(defaultElevation = elevation.dp),
            content = ComposeFlags.lambda<@Composable ColumnScope.() -> Unit>(content),
        )
    }
}
