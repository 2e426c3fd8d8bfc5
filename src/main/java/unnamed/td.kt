package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

/**
 * A session run in a child scope, chosen by [kind]. 17 (Compose's SessionMutex
 * withSessionCancellingPrevious): [first] makes the session's value, [second] holds the running
 * session (its job and value), which a new one cancels and waits for, and [third] is the session's
 * body, run with the session's scope.
 */
class td(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        check(kind == 17) { "unknown session $kind" }
        val holder = second as AtomicReference<Any?>
        val session = Pair(scope.coroutineContext.job, (first as (CoroutineScope) -> Any?)(scope))
        ((holder.getAndSet(session) as Pair<*, *>?)?.first as Job?)?.cancelAndJoin()
        try {
            return (third as suspend (CoroutineScope) -> Any?)(scope)
        } finally {
            holder.compareAndSet(session, null)
        }
    }
}
