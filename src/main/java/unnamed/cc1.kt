package unnamed

import kotlin.coroutines.Continuation

/**
 * A flow in compiled form: [b] collects it into a collector, taking the caller's continuation
 * (it may give COROUTINE_SUSPENDED).
 */
interface cc1 {
    fun b(collector: db1, continuation: Continuation<Any?>): Any?
}
