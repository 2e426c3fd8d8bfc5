package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the privacy rows on the profile screen. */
object PrivacyDefaults {
    @JvmField
    val rowIcon: ImageVector = Icons.Filled.Lock
}
