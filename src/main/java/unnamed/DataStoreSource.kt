package unnamed

/**
 * A data store's read side: [load] reads the stored data (taking the file lock when asked) and
 * returns a [ReadOutcome]; [revision] gives the version counter.
 */
interface DataStoreSource {
    suspend fun load(requireLock: Boolean): Any?

    fun revision(): VersionSource
}
