package unnamed

import kotlin.coroutines.Continuation

/** A collector that hands each value on to the downstream collector (FlowOperator's index 0). */
class qd(private val kind: Int, private val downstream: db1) : db1 {
    override fun m(value: Any?, continuation: Continuation<Any?>): Any? = downstream.m(value, continuation)
}
