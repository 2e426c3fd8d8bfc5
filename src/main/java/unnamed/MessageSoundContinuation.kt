package unnamed

import app.telnoro.TelnoroApp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The message-sound switch of the settings, as a compiled suspend lambda (enabled, continuation):
 * the choice goes to the user's settings on the server (PATCH v1/me, "message_sound"); once the
 * server took it, it is stored (preferences "notifications", the app's ProfileStore kind 27) and
 * handed to SoundPrefs, so the next notification uses the channel with or without sound. Gives
 * true when the choice was taken, false when it was not (the switch keeps the old value).
 */
class MessageSoundContinuation(
    @JvmField val app: TelnoroApp,
    @JvmField val host: AppGraph,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : TwoArgFunction {

    override fun invoke(enabled: Any?, continuation: Any?): Any? {
        val block: suspend () -> Boolean = { update(enabled as Boolean) }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Boolean>)
    }

    private suspend fun update(enabled: Boolean): Boolean {
        val store = app.appInitializer
        val stored = store.setMessageSound(enabled, object : sl {
            override suspend fun g(enabled: Boolean): Any? = send(enabled)
        })
        if (stored) SoundPrefs.setEnabled(enabled)
        return stored
    }

    /** Null when the server stored the choice, else what went wrong. */
    private suspend fun send(enabled: Boolean): ScreenKind? {
        val refresher = host.tokenRefresher
        val client = host.authClient
        val token = refresher.getAccessToken() ?: return ScreenKind.InvalidRefresh
        val body = JsonObject(mapOf("message_sound" to JsonPrimitive(enabled)))
        return when (val outcome = withContext(client.ioDispatcher) { client.sendRequest("PATCH", "/v1/me", body, token) }) {
            is HttpSuccess -> {
                // The session's copy of the user's settings follows the server's.
                refresher.fetchSession(true)
                null
            }
            is HttpFailure -> if (outcome.status == 401) ScreenKind.InvalidRefresh else outcome.kind
            else -> ScreenKind.Malformed
        }
    }
}
