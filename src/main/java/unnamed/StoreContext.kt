package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * The scope a data store runs its reads in; [m] gives its context.
 */
interface StoreContext {
    fun m(): CoroutineContext
}
