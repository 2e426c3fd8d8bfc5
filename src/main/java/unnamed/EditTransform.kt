package unnamed

import kotlin.coroutines.Continuation

/**
 * The edit run inside a preference update.
 */
class EditTransform(
    private val block: suspend () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = block()
}
