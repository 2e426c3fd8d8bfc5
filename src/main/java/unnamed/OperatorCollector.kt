package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of a flow operator, by kind: 0 takeWhile (passes values while the condition holds,
 * then aborts the collection with an [AbortFlowException] owned by this collector), 2 map (passes
 * each mapped value), 4 onEach (hands each value to the receiver, then passes it on).
 */
class OperatorCollector private constructor(
    @JvmField val kind: Int,
    @JvmField val operation: Any,
    @JvmField val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    constructor(kind: Int, condition: ValueCondition, downstream: FlowCollector<Any?>) :
        this(kind, condition as Any, downstream)

    constructor(downstream: FlowCollector<Any?>, mapper: ValueMapper, kind: Int) :
        this(kind, mapper as Any, downstream)

    constructor(downstream: FlowCollector<Any?>, receiver: ValueReceiver, kind: Int) :
        this(kind, receiver as Any, downstream)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                if ((operation as ValueCondition).test(value)) {
                    downstream.emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }
            2 -> downstream.emit((operation as ValueMapper).map(value))
            else -> {
                (operation as ValueReceiver).receive(value)
                downstream.emit(value)
            }
        }
    }
}
