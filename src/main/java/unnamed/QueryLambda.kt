/*
 * Binds argument to query.a and exposes that call as a suspend function with no parameters; invoke
 * returns whatever a returns.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * Runs [query] with [argument] (kind 2).
 */
class QueryLambda(
    private val query: xd3,
    private val argument: Long?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = query.a(argument)
}
