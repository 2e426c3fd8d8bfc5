package unnamed

/**
 * A pointer input scope in compiled form: [runGestures] runs the rounds of a gesture loop in it
 * until cancelled.
 */
interface PointerScopeRef {
    fun runGestures(gesture: PressGestureLambda, continuation: ContinuationRef): Any?
}
