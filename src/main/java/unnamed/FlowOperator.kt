/*
 * Handles a suspending call b in one of three ways chosen by operatorIndex: 0 forwards to an mb1
 * upstream, 1 runs upstream as a suspending block over an fv3 wrapper, and any other index passes
 * an array of cb1 upstreams to x46.c.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FlowOperator(private val operatorIndex: Int, private val upstream: Any?) : cb1 {

    override suspend fun b(db: db1) {
        when (operatorIndex) {
            0 -> {
                (upstream as mb1).b(qd(2, db))
            }
            1 -> {
                collectTransform(db)
            }
            else -> {
                collectAll(db)
            }
        }
    }

    private suspend fun collectTransform(db: db1) {
        val fv = fv3(db, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            (upstream as suspend (fv3) -> Unit)(fv)
        } finally {
            // This is in finally, so t() runs both after a normal return and when the block
            // throws.
            fv.t()
        }
    }

    private suspend fun collectAll(db: db1) {
        @Suppress("UNCHECKED_CAST")
        val flows = upstream as Array<cb1>
        val cq = cq0(2, flows)
        val e = e15(3, null)
        val t = t80(flows, cq, e, db, null)
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            val fb = fb1(continuation, continuation.context)
            val result = x46.c(fb, true, fb, t)
            // A COROUTINE_SUSPENDED result is passed up so this call suspends; any other result is
            // dropped and Unit is returned.
            if (result === COROUTINE_SUSPENDED) result else Unit
        }
    }
}
