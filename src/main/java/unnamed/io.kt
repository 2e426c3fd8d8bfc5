package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The body DBUtil runs in the database's context: [action] with a connection of [database]; a
 * write runs inside a transaction. [completion] is the compiled lambda's continuation slot.
 */
class io(
    @JvmField val completion: Any?,
    @JvmField val action: suspend (Any?) -> Any?,
    @JvmField val database: ar3,
    @JvmField val readOnly: Boolean,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        database.perform(readOnly, !readOnly) { connection -> action(connection) }
}
