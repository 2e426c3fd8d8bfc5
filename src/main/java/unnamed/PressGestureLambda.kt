package unnamed

/**
 * One round of a gesture loop: the scope, the press state and the gesture callbacks it hands the
 * events to.
 */
class PressGestureLambda(
    @JvmField val scope: ScopeRef?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @Suppress("UNUSED_PARAMETER") completion: ContinuationRef?,
    @JvmField val kind: Int,
) {
    constructor(scope: ScopeRef?, handler: GestureHandler?, callbacks: GestureCallbacks?, pressScope: PressScope?, completion: ContinuationRef?) :
        this(scope, handler, callbacks, pressScope, null, completion, 0)
}
