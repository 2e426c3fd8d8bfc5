package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

/** Shows a progress indicator while the refresher is refreshing. */
object RefresherContent {
    @JvmStatic
    @Composable
    fun render(refresher: Refresher) {
        if (refresher.refreshing) {
            CircularProgressIndicator()
        }
    }
}
