package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.flow

/** The collector a flow { } block emits into, bound to the collecting coroutine's context; t() releases it. */
class fv3(private val downstream: db1, val collectContext: CoroutineContext) : db1 {
    override fun m(value: Any?, continuation: Continuation<Any?>): Any? = downstream.m(value, continuation)

    fun t() {}
}
