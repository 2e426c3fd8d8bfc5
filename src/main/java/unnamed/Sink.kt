package unnamed

import kotlin.coroutines.Continuation

/**
 * Receives the values a generator produces (kotlin SequenceScope.yield in compiled form): emit may
 * suspend until the next value is wanted and then gives COROUTINE_SUSPENDED.
 */
interface Sink {
    fun emit(value: Any?, continuation: Continuation<Any?>): Any?
}
