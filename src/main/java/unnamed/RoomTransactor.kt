package unnamed

/**
 * Runs a block in a database transaction ([f]) and gives its result.
 */
interface RoomTransactor {
    suspend fun f(block: suspend () -> Any?): Any?
}
