package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.telnoro.R
import app.telnoro.ui.chat.PortraitCaptureActivity
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The new chat (router step Confirm): the user types or pastes a public id, a share link, a
 * 26-character code or a user id, or scans a QR code; IdentityResolver.resolveInput tells who it
 * is, and the confirmation shows the recipient before the chat with them is opened through
 * [confirm] (TextStateUpdater kind 1: the peer's user id becomes the open chat, the route "Chats").
 * A peer link the app was opened with ([pendingPeer]) is looked up at once.
 */
object ConfirmScreen {
    @JvmStatic
    @Composable
    fun Content(state: AuthState, pendingPeer: String?, resolver: IdentityResolver, confirm: Invokable) {
        val scope = rememberCoroutineScope()
        // What was typed and found belongs to the signed-in account.
        val account = state.userId
        var input by remember(account) { mutableStateOf(pendingPeer ?: "") }
        var recipient by remember(account) { mutableStateOf<IdentityChange?>(null) }
        var error by remember(account) { mutableStateOf<AuthErrorKind?>(null) }
        var busy by remember(account) { mutableStateOf(false) }
        val running = remember(account) { arrayOfNulls<Job>(1) }

        val lookUp: (String) -> Unit = { text ->
            recipient = null
            error = null
            busy = true
            // Only the latest look-up may answer.
            running[0]?.cancel()
            running[0] = scope.launch {
                try {
                    recipient = resolver.resolveInput(text)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: RecognitionException) {
                    error = e.reason
                } catch (e: Exception) {
                    error = AuthErrorKind.Unavailable
                }
                // A cancelled look-up leaves this to the one that replaced it.
                busy = false
            }
        }
        // The scanner is PortraitCaptureActivity; what it read goes the way of typed text.
        val scanner = rememberLauncherForActivityResult(ScanContract()) { result ->
            val contents = result.contents
            if (contents != null) {
                input = contents
                lookUp(contents)
            }
        }
        LaunchedEffect(pendingPeer) {
            if (pendingPeer != null) {
                input = pendingPeer
                lookUp(pendingPeer)
            }
        }

        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp).testTag("newchat"),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The title: "new chat" while nobody is found, "confirm the recipient" once somebody is.
            val title = ContentBlocks.create(-1049328331, DispatchLambda(20, recipient), currentComposer)
            title.invoke(currentComposer, 0)
            val found = recipient
            if (found == null) {
                OutlinedTextField(
                    value = input,
                    onValueChange = { input = it; error = null },
                    label = { Text(stringResource(R.string.newchat_input)) },
                    singleLine = true,
                    enabled = !busy,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Go),
                    keyboardActions = KeyboardActions(onGo = { if (input.isNotBlank()) lookUp(input) }),
                    modifier = Modifier.fillMaxWidth().testTag("newchat_input"),
                )
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Button(
                        onClick = { lookUp(input) },
                        enabled = !busy && input.isNotBlank(),
                        modifier = Modifier.testTag("newchat_lookup"),
                    ) { Text(stringResource(R.string.newchat_lookup)) }
                    OutlinedButton(
                        onClick = {
                            scanner.launch(
                                ScanOptions().setCaptureActivity(PortraitCaptureActivity::class.java)
                                    .setDesiredBarcodeFormats(ScanOptions.QR_CODE)
                                    .setOrientationLocked(true)
                                    .setPrompt("")
                            )
                        },
                        enabled = !busy,
                        modifier = Modifier.testTag("newchat_scan"),
                    ) { Text(stringResource(R.string.qr_scan)) }
                }
                if (busy) CircularProgressIndicator()
                error?.let { kind ->
                    Text(
                        stringResource(errorText(kind)),
                        color = MaterialTheme.colorScheme.error,
                        modifier = Modifier.testTag("newchat_error"),
                    )
                }
            } else {
                // A user id or a code names nobody yet: the public id and name are looked up (with retries).
                if (found.publicId == null || found.displayName == null) {
                    LaunchedEffect(found.userId) {
                        val identity = resolver.currentIdentity
                        val fetched = try {
                            RetryingFetcher(resolver, identity, found.userId).fetch()
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            null
                        }
                        if (fetched != null) {
                            recipient = fetched
                        } else if (resolver.reservedNames.contains(found.userId)) {
                            recipient = null
                            error = AuthErrorKind.Unknown
                        }
                    }
                }
                Card(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(
                            found.displayName ?: found.publicId ?: ShareLinkCodec.toShortCode(found.userId),
                            style = MaterialTheme.typography.titleMedium,
                            modifier = Modifier.testTag("newchat_recipient"),
                        )
                        found.publicId?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Button(
                        onClick = {
                            scope.launch {
                                // The contact's public id and name are kept (and stored) before the chat opens.
                                writeIdentity(found, resolver, resolver.currentIdentity, null, false)
                                confirm.invoke(found.userId)
                            }
                        },
                        modifier = Modifier.testTag("newchat_confirm"),
                    ) { Text(stringResource(R.string.chat_start)) }
                    TextButton(onClick = { recipient = null }, modifier = Modifier.testTag("newchat_back")) {
                        Text(stringResource(R.string.cancel))
                    }
                }
            }
        }
    }

    /** The message for a failed look-up: no such user, not an id, one's own id, or no server. */
    private fun errorText(kind: AuthErrorKind): Int = when (kind) {
        AuthErrorKind.Unknown -> R.string.newchat_error_unknown
        AuthErrorKind.Invalid -> R.string.newchat_error_invalid
        AuthErrorKind.Self -> R.string.newchat_error_self
        AuthErrorKind.Unavailable -> R.string.login_error_network
    }
}
