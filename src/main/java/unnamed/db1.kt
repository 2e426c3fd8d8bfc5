package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector in compiled form: [m] is emit taking its continuation (it may give
 * COROUTINE_SUSPENDED). It is a real FlowCollector, so it can collect any flow.
 */
interface db1 : FlowCollector<Any?> {
    fun m(value: Any?, continuation: Continuation<Any?>): Any?

    override suspend fun emit(value: Any?) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> m(value, continuation) }
    }
}
