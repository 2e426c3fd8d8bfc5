package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred

/**
 * DataStore's update message: the [transform] to apply, the [ack] completed with its result, the
 * [lastState] seen when it was sent and the caller's [callerContext].
 */
class bn2(
    @JvmField val transform: suspend (Any?) -> Any?,
    @JvmField val ack: CompletableDeferred<Any?>,
    @JvmField val lastState: ya4,
    @JvmField val callerContext: CoroutineContext,
)
