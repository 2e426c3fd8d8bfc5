package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Lifecycle-scope set-up run on the main thread; kind 3 starts the scope watching its lifecycle. */
class LifecycleAction(
    @JvmField val scope: LifecycleCoroutineScope,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) {
        when (kind) {
            3 -> scope.register()
            else -> error("Unknown lifecycle action $kind")
        }
    }
}
