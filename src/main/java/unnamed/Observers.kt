package unnamed

/**
 * Runs a block for each value of an observed source.
 */
object Observers {
    suspend fun observe(source: ObservedValues, block: ScopedBlock) {
        source.values.collect { block(it) }
    }
}
