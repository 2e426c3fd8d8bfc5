package unnamed

import android.app.NotificationManager
import android.util.Log
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The app graph's background tasks, launched as coroutines: kind 0 resumes a stored session after
 * the process starts or a sign-in (inbox, device keys, outbox, push token); on every activity start kind 4 syncs the inbox and kind 5 sends the outbox
 * (both in the application scope), and kind 11 syncs the app language and the user settings
 * with v1/me (in the activity's lifecycle scope). A task without a usable session does nothing; a failed task is
 * logged and tried again on the next start.
 */
class SuspendAction(
    @JvmField val graph: AppGraph,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!graph.hasSession() || graph.networkState.isOffline()) return
        try {
            when (kind) {
                0 -> {
                    graph.sessionManager.ensureLoaded()
                    graph.reloadChats()
                    // The inbox goes first: a key sync publishes new one-time keys, and messages
                    // already sent to the old ones must be decrypted before those are dropped.
                    if (graph.accountSource.currentAccount() != null) graph.syncInbox()
                    graph.preKeySync.pollResult()
                    graph.scheduleOutbox()
                    graph.refreshToken()
                }
                4 -> graph.syncInbox()
                5 -> graph.flushOutbox()
                11 -> {
                    graph.syncAppLanguage()
                    graph.tokenRefresher.fetchSession(false)
                    // A display name kept on the device and not yet on the server is sent (ProfileNameSync).
                    syncDisplayName(graph.profileStore, AccountActions(graph, 9), { graph.identityResolver.resolveOwnIdentity().displayName ?: "" }, graph.identityResolver)
                }
                else -> error("Unknown task $kind")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("Telnoro", "task $kind failed: ${e::class.java.simpleName}")
        }
    }
}

/**
 * Registers this device's FCM token with the server. Nothing is sent before the device is
 * registered (its registration asks for a new upload). Failures reach the caller (the worker
 * retries).
 */
suspend fun uploadPushToken(graph: AppGraph) {
    val deviceId = graph.registeredDeviceId() ?: return
    val token = FirebaseTokenSource(FirebaseMessaging.getInstance()).fetchToken()
    coroutineScope { PushTokenRegistrar(pushApiClient(graph), deviceId, token.token).invoke(this) }
}

/**
 * Removes this device's push token from the server (a DELETE), then gives the FCM token up, so no
 * pushes reach this install until the next sign-in fetches a new one; used on sign-out.
 */
suspend fun deletePushToken(graph: AppGraph) {
    val deviceId = graph.registeredDeviceId() ?: return
    coroutineScope { PushTokenRegistrar(pushApiClient(graph), deviceId, null).invoke(this) }
    FirebaseTokenSource(FirebaseMessaging.getInstance()).deleteToken()
}

private fun pushApiClient(graph: AppGraph): PushApiClient =
    PushApiClient(graph.baseUrl.trim().trimEnd('/').toHttpUrl(), graph.httpClient, SessionTokenProvider(graph.tokenRefresher))

/**
 * Signs out: removes the push token from the server while the session still allows it, ends the
 * session on the server, then wipes the install's account data and drops push state and what is
 * cached.
 */
suspend fun logout(graph: AppGraph) {
    try {
        deletePushToken(graph)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Signing out goes on without the server; the token dies with the session anyway.
        Log.w("Telnoro", "push token not removed: ${e::class.java.simpleName}")
    }
    graph.tokenRefresher.invalidateSession()
    // The install's account data (messages, the Olm identity and its key) and the stored device go
    // with the session, under the key sync's lock (PreKeySync.runWithSession), as in the account wipe.
    graph.preKeySync.runWithSession {
        graph.wipeLocalData()
        clearLocalSessionState(graph)
    }
    clearStore(graph.identityResolver)
}

/**
 * Finishes a wipe that an account deletion left pending: runs only while the wipe flag is set,
 * clears the session, wipes local data and then the flags.
 */
suspend fun resumePendingAccountWipe(graph: AppGraph) {
    graph.tokenRefresher.runWithLock {
        graph.preKeySync.runWithSession {
            graph.wipeLocalData()
            clearLocalSessionState(graph)
        }
        clearStore(graph.identityResolver)
    }
}

/** The account is gone on the server: marks the wipe as required and carries it out. */
suspend fun wipeDeletedAccount(graph: AppGraph) {
    graph.tokenRefresher.clearSession()
    resumePendingAccountWipe(graph)
}

private fun clearLocalSessionState(graph: AppGraph) {
    val context = graph.context
    val workManager = WorkManager.getInstance(context)
    workManager.cancelUniqueWork("push-inbox")
    workManager.cancelUniqueWork("push-token")
    workManager.cancelUniqueWork("outbox")
    context.getSystemService(NotificationManager::class.java)?.cancelAll()
    graph.clearCaches()
}
