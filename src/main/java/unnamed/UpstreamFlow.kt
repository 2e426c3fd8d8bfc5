package unnamed

import kotlin.coroutines.Continuation

/** A flow in compiled form: [collect] is given its continuation and may give COROUTINE_SUSPENDED. */
interface UpstreamFlow {
    fun collect(collector: Any?, continuation: Continuation<Any?>): Any?
}
