package unnamed

import kotlin.coroutines.Continuation

/**
 * Collects a flow into a produced state (kind 0): each value becomes the state's value.
 */
class EmitLambda(private val target: gg3, private val kind: Int) : db1 {
    override fun m(value: Any?, continuation: Continuation<Any?>): Any? {
        target.value = value
        return Unit
    }
}
