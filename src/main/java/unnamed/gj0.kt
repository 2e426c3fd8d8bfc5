package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The body DBUtil's blocking perform runs: [block] with a connection of [database], inside a
 * transaction when [inTransaction] is set. [completion] is the compiled lambda's continuation slot.
 */
class gj0(
    @JvmField val completion: Any?,
    @JvmField val block: yg1,
    @JvmField val database: ar3,
    @JvmField val readOnly: Boolean,
    @JvmField val inTransaction: Boolean,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        database.perform(readOnly, inTransaction) { connection -> block.h(connection) }
}
