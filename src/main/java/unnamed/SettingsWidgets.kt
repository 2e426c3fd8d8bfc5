package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag

/** Widgets of the settings screen. */
object SettingsWidgets {
    /**
     * A settings row: leading icon, title, the current value below it and trailing content (a
     * composable lambda). Tapping an enabled row calls onClick; with emphasized the value is drawn as
     * the headline instead.
     */
    @JvmStatic
    @Composable
    fun row(
        title: String,
        icon: ImageVector?,
        value: String?,
        onClick: () -> Any?,
        enabled: Boolean,
        emphasized: Boolean = false,
        trailing: Any? = null,
    ) {
        val headline = if (emphasized && value != null) value else title
        val supporting = if (emphasized) title else value
        ListItem(
            headlineContent = { Text(headline) },
            modifier = Modifier.clickable(enabled = enabled) { onClick() }.testTag("settings_row_$title"),
            supportingContent = supporting?.let { { Text(it) } },
            leadingContent = icon?.let { { Icon(it, contentDescription = null) } },
            trailingContent = ComposeFlags.lambda<(@Composable () -> Unit)?>(trailing),
        )
    }
}
