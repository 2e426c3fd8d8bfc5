package unnamed

import kotlin.coroutines.Continuation

/**
 * Suspends until a value is there, in compiled form (given its continuation; the result may be
 * COROUTINE_SUSPENDED). [value] and [awaitValue] are the two names the callers use for it.
 */
interface ValueAwaiter {
    fun value(continuation: Continuation<Any?>): Any?

    fun awaitValue(continuation: Continuation<Any?>): Any? = value(continuation)
}
