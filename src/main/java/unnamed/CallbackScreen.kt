/*
 * Centres one Material 3 button in a box that fills the screen; it is labelled with the app's ok
 * string, and each click calls onAction.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.telnoro.R

/** A plain screen with one button, "OK", that calls onAction. */
object CallbackScreen {
    @JvmStatic
    @Composable
    fun render(onAction: () -> Any?) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The lambda drops onAction's Any? result so it fits onClick's Unit type.
            Button(onClick = { onAction() }) { Text(stringResource(R.string.ok)) }
        }
    }
}
