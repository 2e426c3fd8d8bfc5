package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The collector that catch puts between a flow and its downstream [collector]: a failure of the
 * downstream is kept in [holder] (so it isn't taken for the upstream's) and rethrown.
 */
class lv0(private val collector: db1?, private val holder: mn3) : db1 {
    override fun m(value: Any?, continuation: Continuation<Any?>): Any? =
        (this::emit).startCoroutineUninterceptedOrReturn(value, continuation)

    override suspend fun emit(value: Any?) {
        try {
            collector!!.emit(value)
        } catch (e: Throwable) {
            holder.c = e
            throw e
        }
    }
}
