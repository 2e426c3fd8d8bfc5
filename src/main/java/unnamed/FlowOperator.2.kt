/*
 * One Flow class picks its collect behaviour from the integer funcType, and casts nextFunc and
 * vararg to whatever that case needs, so the two fields must match funcType or collect fails with
 * a ClassCastException. Cases 0, 2, 4 and the default read vararg as the upstream flow. Case 1
 * reads nextFunc as the upstream flow, and case 3 reads nextFunc as an inner OperatorFlow. Case 0
 * runs a start action before collecting, case 1 re-collects after failures, and case 3 ends early
 * through an AbortFlowException. The other cases wrap the downstream collector and leave each
 * value's handling to that wrapper.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OperatorFlow(
    private val funcType: Int,
    private val nextFunc: Any?,
    private val vararg: Any?
) : Flow<Any?> {

    /**
     * Upstream is stored in vararg, the slot that cases 0, 2, 4 and the default read as the source
     * flow.
     */
    constructor(upstream: Flow<Any?>, nextFunc: Any?, funcType: Int) : this(funcType, nextFunc, upstream)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (funcType) {
            0 -> {
                // run the start action on a checked collector, then collect the source
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (nextFunc as suspend FlowCollector<Any?>.() -> Unit)(safeCollector)
                } finally {
                    // In a finally block so the release runs even when the start action throws;
                    // the source is then collected with the original collector, not the safe one.
                    safeCollector.releaseIntercepted()
                }
                (vararg as Flow<Any?>).collect(collector)
            }

            1 -> {
                // re-collect while the predicate accepts the failure
                var attempt = 0L
                while (true) {
                    // A null result means the upstream finished without failure, so collection
                    // ends; a non-null cause is handed to the predicate.
                    val cause = (nextFunc as Flow<Any?>).catchImpl(collector) ?: return
                    // The attempt count starts at 0, so the first failure is passed as attempt 0
                    // and, after one retry, the next failure as attempt 1.
                    val retry = (vararg as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean)(
                        collector, cause, attempt
                    )
                    if (!retry) {
                        throw cause
                    }
                    attempt++
                }
            }

            2 -> {
                val flag = FlagRef()
                (vararg as Flow<Any?>).collect(
                    FlagCollector(flag, collector, nextFunc as suspend (Any?) -> Boolean, 1)
                )
            }

            3 -> {
                val stopCollector = OperatorCollector(0, vararg as ValueCondition, collector)
                try {
                    (nextFunc as OperatorFlow).collect(stopCollector)
                } catch (e: AbortFlowException) {
                    // The identity check lets an abort thrown for a different collector propagate,
                    // so only this stop collector's abort ends the flow quietly.
                    if (e.owner !== stopCollector) throw e
                    // Still throws if the coroutine was cancelled while the abort was unwinding.
                    coroutineContext.ensureActive()
                }
            }

            4 -> {
                (vararg as Flow<Any?>).collect(OperatorCollector(collector, nextFunc as ValueMapper, 2))
            }

            else -> {
                (vararg as Flow<Any?>).collect(OperatorCollector(collector, nextFunc as ValueReceiver, 4))
            }
        }
    }
}
