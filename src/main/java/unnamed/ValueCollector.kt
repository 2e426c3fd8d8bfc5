package unnamed

/**
 * A collector in compiled form: [emit] takes a value and its continuation.
 */
interface ValueCollector {
    fun emit(value: Any?, continuation: ContinuationRef): Any?
}
