package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info

/** Icons of the settings rows. */
object SettingsIcons {
    /** The app-language row. */
    @JvmField
    val LANGUAGE: VectorIcon = VectorIcon(Icons.Filled.Settings)

    /** The message-sound row. */
    @JvmField
    val SOUND: VectorIcon = VectorIcon(Icons.Filled.Notifications)

    /** The account-deletion row. */
    @JvmField
    val DELETE: VectorIcon = VectorIcon(Icons.Filled.Delete)

    /** The on-device models row. */
    @JvmField
    val MODELS: VectorIcon = VectorIcon(Icons.Filled.Info)
}
