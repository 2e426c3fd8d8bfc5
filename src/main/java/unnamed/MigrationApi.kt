package unnamed

/**
 * DataStore's initializer API as its migrations use it: [updateData] applies a transform to the
 * stored data within one write.
 */
interface MigrationApi {
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any?
}
