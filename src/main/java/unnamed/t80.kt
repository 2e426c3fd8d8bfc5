/*
 * Runs a combine over cb1 sources: each becomes a kotlinx flow, their latest values are copied
 * into an array from arrayFactory, and transform gets that array with the downstream db1.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

/** The body of a combine: collects every flow and emits the transform of their latest values downstream. */
class t80(
    private val flows: Array<cb1>,
    private val arrayFactory: () -> Array<Any?>,
    private val transform: suspend (FlowCollector<Any?>, Array<Any?>) -> Unit,
    private val downstream: db1,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each cb1 emits through an adapter that forwards into the flow builder's collector.
        val sources = flows.map { source -> flow<Any?> { source.b(FlowCollectorAdapter(this)) } }
        combine(sources) { values ->
            val latest = arrayFactory()
            // transform receives the array arrayFactory made, not combine's own values array.
            values.copyInto(latest)
            latest
        }.collect { latest -> transform(downstream, latest) }
    }
}

/** A db1 over a kotlinx FlowCollector. */
private class FlowCollectorAdapter(private val collector: FlowCollector<Any?>) : db1 {
    /**
     * m is emit in continuation-passing form: the cast emit reference takes the caller's
     * continuation directly.
     */
    override fun m(value: Any?, continuation: Continuation<Any?>): Any? =
        (collector::emit as Function2<Any?, Continuation<Any?>, Any?>).invoke(value, continuation)

    override suspend fun emit(value: Any?) = collector.emit(value)
}
