package unnamed

import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription

/** Pieces of the bottom navigation bar. */
object NavigationParts {
    /** The unread-chats badge: the count (99+ above 99), read out as description. */
    @JvmStatic
    @Composable
    fun UnreadBadge(description: String, count: Int) {
        Badge(modifier = Modifier.testTag("nav_unread_badge").clearAndSetSemantics { contentDescription = description }) {
            Text(if (count > 99) "99+" else count.toString())
        }
    }
}
