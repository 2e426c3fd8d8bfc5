package unnamed

/**
 * Reads the current value of [source] (kind 17), the block a snapshot flow runs.
 */
class StateReadLambda(private val source: StateSource?, private val kind: Int) : ValueProducer {
    override fun create(): Any? = source?.getValue()
}
