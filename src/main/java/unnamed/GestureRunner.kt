package unnamed

/**
 * Runs the rounds of a gesture loop over a pointer scope (compiled form).
 */
interface GestureRunner {
    fun run(pointerScope: PointerScopeRef?, gesture: PressGestureLambda, continuation: ContinuationRef): Any?
}
