package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The bottom navigation's tabs: the chat list (its icon carries the unread-chats badge) and "You",
 * the own profile and settings (drawn as the own avatar).
 */
enum class NavTab(@JvmField val icon: ImageVector, @JvmField val route: String) {
    Chats(Icons.Filled.Email, "home"),
    You(Icons.Filled.Person, "you"),
    ;

    companion object {
        /** The tab for a route or tab name ("home"/"Chats", "you"/"You"); the chat list otherwise. */
        @JvmStatic
        fun of(name: String?): NavTab = entries.firstOrNull { it.route == name || it.name == name } ?: Chats
    }
}
