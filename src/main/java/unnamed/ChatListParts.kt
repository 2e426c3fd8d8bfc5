package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.telnoro.R
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/** The slots of the chat list's Scaffold (ChatListKt.ChatList): top bar, new-chat button and list. */
object ChatListParts {
    /**
     * The top bar: the app name and the menu button, which calls onMenu. The bar follows the
     * list's scrolling through scrollBehavior. searchOpen is the list's search toggle state, kept by
     * ChatList.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun TopBar(scrollBehavior: TopAppBarScrollBehavior, searchOpen: MutableState<Any?>, onMenu: () -> Any?, menuIcon: ImageVector) {
        TopAppBar(
            title = { Text(stringResource(R.string.app_name)) },
            actions = {
                IconButton(onClick = { onMenu() }, modifier = Modifier.testTag("chat_list_menu")) {
                    Icon(menuIcon, contentDescription = stringResource(R.string.chat_list_menu))
                }
            },
            scrollBehavior = scrollBehavior,
        )
    }

    /** The floating new-chat button, lifted by insetPadding dp (the bottom navigation's height). */
    @JvmStatic
    @Composable
    fun NewChatButton(onNewChat: () -> Any?, insetPadding: Float, icon: ImageVector) {
        FloatingActionButton(
            onClick = { onNewChat() },
            modifier = Modifier.padding(bottom = insetPadding.dp).testTag("chat_new"),
        ) {
            Icon(icon, contentDescription = stringResource(R.string.chat_new))
        }
    }

    /**
     * The list: a search field whose text narrows the chats (ChatList has already filtered and
     * sorted them into shown), then one row per chat and the footer. Pulling down calls onRefresh;
     * loading shows the refresh indicator. With no chats at all, a button starts a new chat. row
     * draws one chat with its time label.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun Content(
        padding: PaddingValues,
        footer: Any?,
        query: MutableState<Any?>,
        loading: Boolean,
        onRefresh: () -> Any?,
        insetPadding: Float,
        shown: List<ChatSummary>,
        allChats: List<ChatSummary>,
        onNewChat: () -> Any?,
        now: MutableLongState,
        locale: Locale,
        is24HourFormat: Boolean,
        searchIcon: ImageVector,
        row: @Composable (ChatSummary, String) -> Unit,
    ) {
        PullToRefreshBox(
            isRefreshing = loading,
            onRefresh = { onRefresh() },
            modifier = Modifier.fillMaxSize().padding(padding),
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                OutlinedTextField(
                    value = (query.value as? String) ?: "",
                    onValueChange = { query.value = it },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).testTag("chat_search"),
                    singleLine = true,
                    leadingIcon = { Icon(searchIcon, contentDescription = null) },
                )
                if (allChats.isEmpty() && !loading) {
                    Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                        Button(onClick = { onNewChat() }) { Text(stringResource(R.string.chat_start)) }
                    }
                }
                val currentTime = now.longValue
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().weight(1f).testTag("chat_list"),
                    contentPadding = PaddingValues(bottom = insetPadding.dp + 88.dp),
                    verticalArrangement = Arrangement.Top,
                ) {
                    items(shown, key = { it.id }) { chat ->
                        val time = timeLabel(chat.lastTime(), currentTime, locale, is24HourFormat)
                        row(chat, time)
                    }
                    if (footer != null) {
                        item {
                            ComposeFlags.lambda<Function2<Composer, Int, Any?>>(footer).invoke(currentComposer, 0)
                        }
                    }
                }
            }
        }
    }

    /**
     * A message time for the list: the clock time when it is on the same day as now (24-hour or
     * 12-hour as the device is set), otherwise the short date; "" without a time.
     */
    @JvmStatic
    fun timeLabel(timestamp: Long?, now: Long, locale: Locale, is24HourFormat: Boolean): String {
        if (timestamp == null) {
            return ""
        }
        val zone = ZoneId.systemDefault()
        val time = Instant.ofEpochMilli(timestamp).atZone(zone)
        val today = Instant.ofEpochMilli(now).atZone(zone).toLocalDate()
        return if (time.toLocalDate() == today) {
            DateTimeFormatter.ofPattern(if (is24HourFormat) "HH:mm" else "h:mm a", locale).format(time)
        } else {
            DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).withLocale(locale).format(time)
        }
    }
}
