package unnamed

/**
 * A channel of change signals in compiled form: [receive] waits for the next one; [send]
 * signals.
 */
interface SignalChannel {
    fun receive(continuation: ContinuationRef): Any?

    fun send(signal: Any?)
}
