package unnamed

import kotlin.coroutines.Continuation

/**
 * A suspend block chosen by [kind]: 9 refreshes the selection repository [first] after a
 * selection and then tells the callback [second].
 */
class ScopedBlock(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            9 -> {
                val repository = first as SelectionRepository
                repository.refresh()
                (second as (Any?) -> Any?).invoke(repository.selected())
            }
            else -> throw IllegalStateException("unknown block $kind")
        }
    }
}
