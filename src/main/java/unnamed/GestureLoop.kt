package unnamed

/**
 * The gesture loop: runs the gesture's rounds in the pointer scope (none without a scope).
 */
object GestureLoop {
    @JvmStatic
    fun run(pointerScope: PointerScopeRef?, gesture: PressGestureLambda, continuation: ContinuationRef): Any? =
        pointerScope?.runGestures(gesture, continuation) ?: kotlin.Unit
}
