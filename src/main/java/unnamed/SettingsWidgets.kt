package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag

/** Widgets of the settings screen. */
object SettingsWidgets {
    /**
     * A settings row: leading icon, title, the current value below it and trailing content (a
     * composable lambda). Tapping an enabled row calls onClick; with emphasized the value is drawn as
     * the headline instead. The icon is an ImageVector or the app's VectorIcon.
     */
    @JvmStatic
    @Composable
    fun row(
        title: String,
        icon: Any?,
        value: String?,
        onClick: () -> Any?,
        enabled: Boolean,
        emphasized: Boolean = false,
        trailing: Any? = null,
    ) {
        val headline = if (emphasized && value != null) value else title
        val supporting = if (emphasized) title else value
        val image = if (icon is VectorIcon) icon.image else icon as ImageVector?
        ListItem(
            headlineContent = { Text(headline) },
            modifier = Modifier.clickable(enabled = enabled) { onClick() }.testTag("settings_row_$title"),
            supportingContent = supporting?.let { { Text(it) } },
            leadingContent = image?.let { { Icon(it, contentDescription = null) } },
            trailingContent = ComposeFlags.lambda<(@Composable () -> Unit)?>(trailing),
        )
    }

    /** The button shape of the web design: the theme's small shape (slightly rounded corners). */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun webStyle(composer: Composer): Shape = composer.consume(MaterialLocals.SHAPES).small
}
