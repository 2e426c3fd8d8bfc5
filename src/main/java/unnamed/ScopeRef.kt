package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * A coroutine scope in compiled form: [coroutineContext] gives its context.
 */
interface ScopeRef {
    fun coroutineContext(): CoroutineContext
}
