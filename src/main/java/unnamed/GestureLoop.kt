package unnamed

/**
 * The gesture loop: [runner] runs the gestures over a pointer scope (set by the pointer input
 * owner); without one nothing runs.
 */
object GestureLoop {
    @JvmField
    var runner: GestureRunner? = null

    @JvmStatic
    fun run(pointerScope: PointerScopeRef?, gesture: PressGestureLambda, continuation: ContinuationRef): Any? =
        runner?.run(pointerScope, gesture, continuation) ?: kotlin.Unit
}
