package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.telnoro.R

/** The label of the small button: "OK". */
object SmallButtonContent {
    @JvmField
    val LAMBDA: @Composable () -> Unit = { Text(stringResource(R.string.ok)) }
}
