/*
 * Draws one titled paragraph of a privacy text: privacySection resolves both string resources and
 * stacks them in a full-width column, the title in the theme's titleMedium style above the body in
 * bodyMedium.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** One section of the privacy notice: a title and its text, both string resources. */
object PrivacySection {
    @JvmStatic
    @Composable
    fun privacySection(titleRes: Int, bodyRes: Int) {
        // Vertical padding of 8 dp keeps consecutive sections apart, while the 4 dp spacing keeps
        // a title close to its own body.
        Column(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(stringResource(titleRes), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(bodyRes), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
