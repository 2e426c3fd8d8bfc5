package unnamed

import kotlin.coroutines.Continuation

/**
 * The body of a transaction: runs [block] (kind 1).
 */
class TransactionLambda(
    private val block: suspend () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = block()
}
