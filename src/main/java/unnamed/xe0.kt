package unnamed

/**
 * The body DBUtil runs on a connection while its transaction is already open: [action] with that
 * connection. [completion] is the compiled lambda's continuation slot.
 */
class xe0(
    @JvmField val completion: Any?,
    @JvmField val action: suspend (Any?) -> Any?,
    @JvmField val database: ar3,
    @JvmField val readOnly: Boolean,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(connection: Any?): Any? = action(connection)
}
