/*
 * Draws a material3 button labelled with the "ok" string resource, turning two packed long colours
 * into Compose colours for the container and the label.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import app.telnoro.R

/** Action buttons (material3's button) labelled "OK"; colours come packed as longs. */
object ActionButtons {
    /** The label takes tint, the container containerColor (0 is transparent). */
    @JvmStatic
    @Composable
    fun button(onClick: () -> Any?, modifier: Modifier?, shape: Shape, tint: Long, containerColor: Long, border: BorderStroke?) {
        // Each long is reinterpreted as a ULong, so Color reads its bits unchanged as a packed
        // colour. A null modifier falls back to the empty Modifier, and the value onClick returns
        // is dropped.
        Button(
            onClick = { onClick() },
            modifier = modifier ?: Modifier,
            shape = shape,
            colors = ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong()), contentColor = Color(tint.toULong())),
            border = border,
        ) { Text(stringResource(R.string.ok)) }
    }
}
