package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** Content padding of compact buttons: 12 dp at the sides, the given dp above and below. */
object qq5 {
    fun a(vertical: Int): PaddingValues = PaddingValues(horizontal = 12.dp, vertical = vertical.dp)
}
