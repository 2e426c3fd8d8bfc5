package unnamed

/**
 * The version counter of a stored data file; it grows with each write.
 */
interface VersionSource {
    suspend fun read(): Int
}
