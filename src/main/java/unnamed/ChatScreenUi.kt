/*
 * Draws the Chats tab from the chat sync's flows. Content collects the messages and device names,
 * merges them with the resolver's contact names into titles, and shows ChatListPane or
 * Conversation depending on openPeer. Both panes use the shared chat sync to refresh, send, retry,
 * translate and delete. A conversation is opened or closed only through openChat, where null means
 * back to the list. ReadMarkers links the two panes: Conversation marks its newest timestamp read
 * and ChatListPane turns the stored marks into unread counts, while MessageRow draws one message
 * with its action menu and delivery label.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import java.util.Locale
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.telnoro.R
import app.telnoro.messages.ChatMessage
import kotlinx.coroutines.launch

/**
 * The Chats tab: the chat list (ChatListKt.ChatList: search, order, last message, time, unread
 * count, delivery state), or the conversation with one peer: its messages (ChatMessageBubble),
 * sending, copying, retrying and deleting a message, deleting the conversation, for oneself or on
 * the peer's side as well.
 */
object ChatScreenUi {
    @JvmStatic
    @Composable
    fun Content(
        state: AuthState,
        repository: MessageRepository?,
        ownName: String?,
        subtitle: String?,
        openPeer: String?,
        openChat: Invokable,
        pendingPeer: String?,
        progress: ProgressInfo?,
        retry: ActionCallback,
        resolver: IdentityResolver?,
        onMenu: ActionCallback,
        onNewChat: ActionCallback,
        focusColor: Long,
    ) {
        val sync = state.chatSync
        val messages by sync.chats.collectAsState()
        val names by sync.deviceNames.collectAsState()
        // A chat's title: the contact's name (the resolver's names, which a confirmed recipient
        // is written into), else a known device owner's name, else the peer id.
        val contactNames = resolver?.secondary?.collectAsState()?.value ?: emptyMap()
        // Map plus gives the right side priority, and device entries with a null name are dropped
        // first. For example, names {a: Phone, b: null} with contacts {a: Ann} give {a: Ann}, so b
        // has no title.
        val titles = names.filterValues { it != null }.mapValues { it.value as String } + contactNames
        // Only the list gets progress, retry, the status line and the buttons; the conversation
        // gets the repository for its message bubbles.
        if (openPeer == null) {
            ChatListPane(sync, messages, titles, subtitle, openChat, progress, retry, onMenu, onNewChat, focusColor)
        } else {
            // A peer with no entry in titles is titled with its raw id.
            Conversation(sync, openPeer, titles[openPeer] ?: openPeer, messages, openChat, repository)
        }
    }

    /** The chat list with the key-setup notice and the status line above it. */
    @Composable
    private fun ChatListPane(
        sync: ChatSync,
        messages: List<ChatMessage>,
        titles: Map<String, String>,
        subtitle: String?,
        openChat: Invokable,
        progress: ProgressInfo?,
        retry: ActionCallback,
        onMenu: ActionCallback,
        onNewChat: ActionCallback,
        focusColor: Long,
    ) {
        val context = LocalContext.current
        // Remembered without keys, so the same markers object is kept while this pane stays in
        // composition.
        val markers = remember { ReadMarkers.of(context) }
        val read by markers.state.collectAsState()
        // Messages with a non-null control value never appear as chats or count as unread.
        val shown = messages.filter { it.control == null }
        // The summaries are rebuilt only when the shown messages, the titles or the read marks
        // change by equality; unread counts come from markers.unreadCounts over shown and the
        // current marks.
        val chats = remember(shown, titles, read) { ChatSummary.group(shown, titles, markers.unreadCounts(shown, read)) }
        // Drives ChatList's refresh indicator; plain remember, so it starts at false again if the
        // pane is recreated.
        var loading by remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        Column(modifier = Modifier.fillMaxSize()) {
            // The key-setup banner appears only after a failure, with progress.message or a
            // generic text and a retry button.
            if (progress != null && progress.failed) {
                Surface(color = MaterialTheme.colorScheme.errorContainer, modifier = Modifier.fillMaxWidth()) {
                    Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(progress.message ?: stringResource(R.string.chat_keys_failed), modifier = Modifier.weight(1f))
                        TextButton(onClick = { retry.invoke() }, modifier = Modifier.testTag("chat_keys_retry")) {
                            Text(stringResource(R.string.chat_retry), color = accent(focusColor))
                        }
                    }
                }
            }
            // A null subtitle hides the status line entirely, taking no space.
            if (subtitle != null) {
                Text(subtitle, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).testTag("chat_status"),
                    style = MaterialTheme.typography.bodySmall)
            }
            // weight(1f) gives the list all the height left under the banner and status line.
            // ChatList gets no inset, no footer and a clock reading System.currentTimeMillis, and
            // a clicked chat is opened by its id.
            Box(modifier = Modifier.weight(1f)) {
                // A pull refreshes the inbox.
                ChatListKt.ChatList(
                    chats, loading,
                    ActionCallback {
                        // Launched in the pane's coroutine scope, so leaving the composition
                        // cancels a running refresh.
                        scope.launch {
                            loading = true
                            try {
                                // runCatching swallows a failed sync, so the pull ends without an
                                // error shown.
                                runCatching { sync.countUnreadAfterSync() }
                            } finally {
                                // In finally, so the indicator also stops when the refresh is
                                // cancelled.
                                loading = false
                            }
                        }
                    },
                    Invokable { chat -> openChat.invoke((chat as ChatSummary).id) },
                    onNewChat, onMenu, 0f, ActionCallback { System.currentTimeMillis() }, null, currentComposer, 0,
                )
            }
        }
    }

    /** The conversation with peer: the messages, oldest first, and the text field. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Conversation(
        sync: ChatSync,
        peer: String,
        title: String,
        messages: List<ChatMessage>,
        openChat: Invokable,
        repository: MessageRepository?,
    ) {
        val context = LocalContext.current
        val clipboard = LocalClipboardManager.current
        val scope = rememberCoroutineScope()
        // Holds only this peer's non-control messages, oldest first. A message without a timestamp
        // sorts as 0 and so comes first. Equal times keep the flow's order because sortedBy is
        // stable.
        val thread = messages.filter { it.peer == peer && it.control == null }.sortedBy { it.timestamp ?: 0L }
        val markers = remember { ReadMarkers.of(context) }
        // Holds the newest timestamp, or 0 for an empty thread. The effect below runs again
        // whenever this value or peer changes, so a message that arrives while the chat is open is
        // marked read at once.
        val newest = thread.maxOfOrNull { it.timestamp ?: 0L } ?: 0L
        // What is shown in the open chat counts as read.
        LaunchedEffect(peer, newest) { markers.markRead(peer, newest) }
        // System back returns to the list instead of the default back handling.
        BackHandler { openChat.invoke(null) }
        // Keyed by peer: opening another conversation closes the menu and dialog and clears the
        // draft and the dictation error.
        var menuOpen by remember(peer) { mutableStateOf(false) }
        var confirmDelete by remember(peer) { mutableStateOf(false) }
        // rememberSaveable keeps an unsent draft across configuration changes.
        var draft by rememberSaveable(peer) { mutableStateOf("") }
        var dictationError by remember(peer) { mutableStateOf<String?>(null) }
        val listState = rememberLazyListState()
        // Runs on opening and whenever the message count changes, and jumps to the last row. For
        // example, going from 4 to 5 messages scrolls to index 4. An empty thread does not scroll,
        // and neither does an edit that keeps the count.
        LaunchedEffect(thread.size) { if (thread.isNotEmpty()) listState.scrollToItem(thread.size - 1) }

        Column(modifier = Modifier.fillMaxSize().testTag("chat_screen")) {
            TopAppBar(
                title = { Text(title, modifier = Modifier.testTag("chat_title")) },
                navigationIcon = {
                    IconButton(onClick = { openChat.invoke(null) }, modifier = Modifier.testTag("chat_back")) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.chat_back))
                    }
                },
                actions = {
                    Box {
                        IconButton(onClick = { menuOpen = true }, modifier = Modifier.testTag("chat_menu")) {
                            Icon(ChatListKt.MoreIcon, contentDescription = stringResource(R.string.chat_list_menu))
                        }
                        DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                            // This only closes the menu and asks for confirmation; nothing is
                            // deleted until a dialog button is pressed.
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.chat_delete_conversation)) },
                                onClick = {
                                    menuOpen = false
                                    confirmDelete = true
                                },
                                modifier = Modifier.testTag("chat_delete_conversation"),
                            )
                        }
                    }
                },
            )
            // Arrangement.Bottom keeps a short thread against the input row instead of under the
            // top bar.
            LazyColumn(
                state = listState,
                modifier = Modifier.weight(1f).fillMaxWidth().testTag("chat_messages"),
                verticalArrangement = Arrangement.Bottom,
            ) {
                // Keyed by message id, so each row keeps its own menu state when messages are
                // added or reordered; lazy lists reject duplicate keys, so ids must be unique
                // within the thread.
                items(thread, key = { it.id }) { message ->
                    MessageRow(
                        message, title, repository,
                        onCopy = { clipboard.setText(AnnotatedString(message.text)) },
                        onDelete = { notify -> scope.launch { runCatching { keyUpload(message.id, notify, sync, null) } } },
                        onRetry = { scope.launch { runCatching { sync.retryMessage(message.id) } } },
                        targetLanguage = sync.idGenerator.get() as String?,
                        // DeepL gets the detected language of the text and the user's language as the target.
                        onDeepL = { target -> scope.launch {
                            // The source language in the translator link is whatever
                            // resolveTranslatedText returns for the text and its stored language.
                            val source = resolveTranslatedText(message.text, message.language)
                            // target is the language handed in by MessageRow and may be null.
                            val url = DeepLUrlBuilder.buildTranslatorUrl(message.text, source, target)
                            // A failure to start the viewer, for example when no app takes the
                            // link, is swallowed and nothing opens.
                            runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                        } },
                        onPaste = { clipboard.getText()?.text?.let { scope.launch { sync.setTranslation(message.id, it) } } },
                    )
                }
            }
            Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The supporting slot exists only while a dictation error is set.
                OutlinedTextField(
                    value = draft,
                    onValueChange = { draft = it },
                    modifier = Modifier.weight(1f).testTag("chat_input"),
                    placeholder = { Text(stringResource(R.string.chat_message_hint)) },
                    supportingText = dictationError?.let { { Text(it, modifier = Modifier.testTag("chat_voice_error")) } },
                )
                // Dictation in the user's language puts the recognised text into the field, its error text under it.
                val dictated = object : yg1 { override fun h(p: Any?): Any? { draft = p as String; dictationError = null; return Unit } }
                // dictated replaces the whole draft with the recognised text and clears any error;
                // failed sets the error text and leaves the draft as it is.
                val failed = object : yg1 { override fun h(p: Any?): Any? { dictationError = p as String; return Unit } }
                // The recogniser's language falls back to the device locale's language when the
                // chat sync's value is null.
                VoiceInputs.RecognizerSection(sync.idGenerator.get() as String? ?: Locale.getDefault().language, dictated, failed, currentComposer, 0)
                // Send trims the text and clears the field before the send finishes. If the send
                // fails, the trimmed text is put back, so " hi " is sent or restored as "hi". The
                // button is disabled while the draft is blank, so whitespace alone is never sent.
                IconButton(
                    onClick = {
                        val text = draft.trim()
                        draft = ""
                        // A text that can't be queued (too long, a blocked or own id) stays in the field.
                        scope.launch { runCatching { sync.sendText(peer, text) }.onFailure { draft = text } }
                    },
                    enabled = draft.isNotBlank(),
                    modifier = Modifier.testTag("chat_send"),
                ) {
                    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = stringResource(R.string.chat_send))
                }
            }
        }

        // The dialog stays up while confirmDelete is set; dismissing or cancelling only clears it.
        if (confirmDelete) {
            // The whole conversation goes, here only or on the peer's side as well.
            fun delete(notify: Boolean) {
                // The dialog is closed at once, before the deletion runs.
                confirmDelete = false
                scope.launch {
                    // keyUpload gets no message id and this peer here, unlike a single message's
                    // delete. Only success leaves the conversation; a failure keeps it open and
                    // shows a toast.
                    runCatching { keyUpload(null, notify, sync, peer) }
                        .onSuccess { openChat.invoke(null) }
                        .onFailure { Toast.makeText(context, R.string.chat_delete_failed, Toast.LENGTH_SHORT).show() }
                }
            }
            // Confirm deletes on both sides (notify true); the dismiss slot holds cancel and
            // delete-for-me (notify false).
            AlertDialog(
                onDismissRequest = { confirmDelete = false },
                title = { Text(stringResource(R.string.chat_delete_conversation)) },
                confirmButton = {
                    TextButton(onClick = { delete(true) }, modifier = Modifier.testTag("chat_delete_everyone")) {
                        Text(stringResource(R.string.chat_delete_for_everyone))
                    }
                },
                dismissButton = {
                    Row {
                        TextButton(onClick = { confirmDelete = false }) { Text(stringResource(R.string.cancel)) }
                        TextButton(onClick = { delete(false) }, modifier = Modifier.testTag("chat_delete_for_me")) {
                            Text(stringResource(R.string.chat_delete_for_me))
                        }
                    }
                },
            )
        }
    }

    /** One message: its bubble, the actions menu and, for an own message, its delivery state. */
    @Composable
    private fun MessageRow(
        message: ChatMessage,
        title: String,
        repository: MessageRepository?,
        onCopy: () -> Unit,
        onDelete: (Boolean) -> Unit,
        onRetry: () -> Unit,
        targetLanguage: String?,
        onDeepL: (String?) -> Unit,
        onPaste: () -> Unit,
    ) {
        // Keyed by message id, so the menu state follows the message rather than the row position.
        var actions by remember(message.id) { mutableStateOf(false) }
        // A send that failed, or that the server turned down for now, can be retried by hand.
        val failed = message.isRetryable()
        // Own messages line up on the end side and received ones on the start side, in both the
        // bubble row and the status row.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp).testTag("message_${message.id}"),
            horizontalAlignment = if (message.outgoing) Alignment.End else Alignment.Start,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // An undecryptable message shows a fixed notice instead of its bubble and offers
                // no copy or translation actions.
                if (message.undecryptable) {
                    // weight with fill false lets the text shrink to leave room for the actions
                    // button, without stretching a short message.
                    Text(stringResource(R.string.chat_undecryptable), modifier = Modifier.weight(1f, fill = false))
                } else {
                    Box(modifier = Modifier.weight(1f, fill = false)) {
                        // The retry callback reaches the bubble only for retryable messages; the
                        // translation and extra content hooks are left empty here.
                        ChatMessageBubble(
                            message, title, false,
                            onTranslate = {},
                            onOpenMenu = { actions = true },
                            onDismissMenu = { actions = false },
                            onRetry = if (failed) onRetry else null,
                            repository = repository,
                            targetLanguage = targetLanguage,
                            onTranslationRequest = null,
                            content = null,
                        )
                    }
                }
                // The box anchors the dropdown to the actions button.
                Box {
                    IconButton(onClick = { actions = true }, modifier = Modifier.testTag("message_actions_${message.id}")) {
                        Icon(ChatListKt.MoreIcon, contentDescription = stringResource(R.string.chat_message_actions))
                    }
                    DropdownMenu(expanded = actions, onDismissRequest = { actions = false }) {
                        if (!message.undecryptable) {
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.chat_copy)) },
                                onClick = { actions = false; onCopy() },
                                modifier = Modifier.testTag("message_copy"),
                            )
                        }
                        // The translator link and pasting a translation exist only for received,
                        // readable messages.
                        if (!message.outgoing && !message.undecryptable) {
                            DropdownMenuItem(
                                text = { Row { ButtonActionLambda(3).invoke(this, currentComposer, 0) } },
                                onClick = { actions = false; onDeepL(targetLanguage) },
                                modifier = Modifier.testTag("message_deepl"),
                            )
                            DropdownMenuItem(
                                text = { Row { ButtonActionLambda(5).invoke(this, currentComposer, 0) } },
                                onClick = { actions = false; onPaste() },
                                modifier = Modifier.testTag("message_paste_translation"),
                            )
                        }
                        // Both delete items appear for every message, including received and
                        // undecryptable ones; they differ only in the notify flag.
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.chat_delete_message)) },
                            onClick = { actions = false; onDelete(false) },
                            modifier = Modifier.testTag("message_delete"),
                        )
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.chat_delete_for_everyone)) },
                            onClick = { actions = false; onDelete(true) },
                            modifier = Modifier.testTag("message_delete_everyone"),
                        )
                    }
                }
            }
            // Delivery state is shown for own messages only.
            if (message.outgoing) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Sent is checked first, so a sent message is labelled sent even if
                    // isRetryable also holds. Otherwise a retryable message is labelled failed,
                    // and anything else is labelled pending.
                    val label = when {
                        message.state == DeliveryStatus.Sent -> R.string.chat_sent
                        failed -> R.string.chat_failed
                        else -> R.string.chat_pending
                    }
                    // Color.Unspecified lets the label take the text style's colour; only failed
                    // labels use the error colour.
                    Text(
                        stringResource(label),
                        style = MaterialTheme.typography.labelSmall,
                        color = if (failed) MaterialTheme.colorScheme.error else Color.Unspecified,
                        modifier = Modifier.testTag("message_status_${message.id}"),
                    )
                    // The resend button calls the same onRetry as the bubble's retry.
                    if (failed) {
                        TextButton(onClick = onRetry, modifier = Modifier.testTag("message_retry_${message.id}")) {
                            Text(stringResource(R.string.chat_resend))
                        }
                    }
                }
            }
        }
    }

    /** The theme's accent colour (a packed Color; unspecified falls back to the scheme's primary). */
    @Composable
    private fun accent(focusColor: Long): Color {
        // focusColor holds the packed bits of a Color, for example a Color's value reinterpreted
        // as a Long.
        val color = Color(focusColor.toULong())
        return if (color == Color.Unspecified) MaterialTheme.colorScheme.primary else color
    }
}
