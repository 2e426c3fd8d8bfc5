package unnamed

/**
 * Passes each new field state to the input method service of the session (kind 1).
 */
class SessionCollector(
    private val session: SessionState?,
    private val service: InputService?,
    private val field: FieldValue?,
    private val options: InputOptions?,
    private val kind: Int,
) : ValueCollector {
    override fun emit(value: Any?, continuation: ContinuationRef): Any? {
        service?.update(session, field, options, value)
        return kotlin.Unit
    }
}
