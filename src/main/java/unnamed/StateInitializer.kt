package unnamed

/**
 * Sets up a state the first time it is used.
 */
interface StateInitializer {
    suspend fun initialize(scope: InitScope)
}
