/*
 * Pins a surface to the bottom of a full-screen box, with one full-width button labelled with the
 * app's ok string that calls onAction on each click.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.telnoro.R

/** A bottom sheet (rounded at the top, at the bottom of the screen) with one button, "OK", that calls onAction. */
object CallbackSheet {
    @JvmStatic
    @Composable
    fun render(onAction: () -> Any?) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            // Only the top corners are rounded, at 28 dp, because the bottom edge lies on the
            // screen edge; the fill is the theme's surfaceContainerLow.
            Surface(
                Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
                color = MaterialTheme.colorScheme.surfaceContainerLow,
            ) {
                // Padding is applied before fillMaxWidth, so the button spans the surface less 24
                // dp on each side.
                Button(onClick = { onAction() }, modifier = Modifier.padding(24.dp).fillMaxWidth()) { Text(stringResource(R.string.ok)) }
            }
        }
    }
}
