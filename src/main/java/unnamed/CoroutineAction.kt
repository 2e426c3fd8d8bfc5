package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The background work of the main screen's view models: kind 0 finishes a pending account wipe
 * and re-reads the session, kind 1 signs out, kind 2 wipes a deleted account, kind 5 is the
 * LaunchModel's start-up task (the user's settings when not known yet).
 */
class CoroutineAction(
    @JvmField val target: Any,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val model = target as LaunchViewModel
                (model.resumeWipeAction as suspend () -> Unit).invoke()
                model.refresh()
            }
            1 -> {
                val model = target as LaunchViewModel
                try {
                    (model.logoutAction as suspend () -> Unit).invoke()
                } finally {
                    model.refresh()
                }
            }
            2 -> {
                val model = target as AppViewModel
                (model.wipeDeletedAccount as suspend () -> Unit).invoke()
                model.accountDeleted.value = true
            }
            5 -> {
                val model = target as LaunchModel
                try {
                    if (model.graph.hasSession()) model.graph.sessionManager.ensureLoaded()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Offline or refused: the screens work from the stored session meanwhile.
                }
                model.ready.value = true
            }
            else -> error("Unknown action $kind")
        }
    }
}
