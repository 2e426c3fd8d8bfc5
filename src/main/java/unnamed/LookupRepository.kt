package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Answers lookups on its own [dispatcher].
 */
interface LookupRepository {
    val dispatcher: CoroutineDispatcher

    fun lookup(request: String): Any?
}
