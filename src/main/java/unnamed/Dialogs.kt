package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag

/** Rows of the settings and profile lists. */
object Dialogs {
    /**
     * A list row: leading icon, title and optional subtitle, and optional trailing content (a
     * composable lambda). The row calls onClick when tapped, unless it is disabled or has none.
     */
    @JvmStatic
    @Composable
    fun item(
        title: String,
        icon: ImageVector?,
        subtitle: String? = null,
        onClick: (() -> Any?)?,
        selected: Boolean = false,
        enabled: Boolean = true,
        trailing: Any? = null,
    ) {
        val clickable = if (onClick != null) Modifier.clickable(enabled = enabled) { onClick() } else Modifier
        ListItem(
            headlineContent = { Text(title) },
            modifier = clickable.testTag("row_$title"),
            supportingContent = subtitle?.let { { Text(it) } },
            leadingContent = icon?.let { { Icon(it, contentDescription = null) } },
            trailingContent = ComposeFlags.lambda<(@Composable () -> Unit)?>(trailing),
            tonalElevation = if (selected) androidx.compose.ui.unit.Dp(2f) else androidx.compose.ui.unit.Dp(0f),
        )
    }
}
