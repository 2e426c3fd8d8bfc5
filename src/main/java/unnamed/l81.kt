package unnamed

import kotlin.coroutines.Continuation

/**
 * A suspend action in compiled form: [run] is given its continuation and may give
 * COROUTINE_SUSPENDED.
 */
fun interface l81 {
    fun run(continuation: Continuation<Any?>): Any?

    companion object {
        /** Runs [action] with [continuation]. */
        @JvmStatic
        fun a(action: l81, continuation: Continuation<Any?>): Any? = action.run(continuation)
    }
}
