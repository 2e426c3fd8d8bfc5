package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * One lookup of [request] in [repository], run on the repository's dispatcher.
 */
class RepositoryQuery(
    private val repository: LookupRepository,
    private val request: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = repository.lookup(request)
}
