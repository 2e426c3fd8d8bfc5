/*
 * Combines several flows. Each flow runs in its own launched job and sends IndexedItem values,
 * tagged with the flow's position, into one shared Inbox channel. This coroutine keeps the latest
 * value per position and drains whatever is already buffered in each round. Once every position
 * has produced at least one value, it calls transform with dest and the current values. Loop state
 * is written to fields before every suspension and read back on resume, with label telling which
 * suspension point is resuming.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

class CombinedFlowCollector(
    @JvmField val flows: Array<Flow<Any?>>,
    @JvmField val scope: ScopeHolder,
    @JvmField val transform: Transform,
    @JvmField val dest: FlowCollector<Any?>,
    completion: Continuation<Any?>?
) : CoroutineLambda(2, completion), TwoArgFunction {
    @JvmField var label = 0
    /**
     * Holds the CoroutineScope passed to invoke until the first run, then the values array.
     */
    @JvmField var array: Any? = null
    /**
     * Per-position byte recording the epoch in which that position last changed.
     */
    @JvmField var seen: ByteArray? = null
    /**
     * Number of positions that have not yet received any value.
     */
    @JvmField var awaiting = 0
    @JvmField var token = 0
    @JvmField var window: Inbox? = null

    override fun invoke(value: Any?, completion: Any?): Any? {
        val taskScope = value as kotlinx.coroutines.CoroutineScope?
        return (create(completion as Continuation<Any?>?, taskScope) as CombinedFlowCollector).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val transform = transform
        val dest = dest
        val collector = CombinedFlowCollector(flows, scope, transform, dest, completion)
        collector.array = value
        return collector
    }

    override fun invokeSuspend(result: Any?): Any? {
        val state = label
        // Sentinel marking a position with no value yet, so a null emitted by a flow still counts
        // as a value.
        val unset = ok5.a
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        var remaining: Int
        var marks: ByteArray
        var inbox: Inbox
        var values: Array<Any?>
        var epoch: Int
        var received: Any?
        resumed@ do {
            var start: Int
            if (state != 0) {
                // Label 1 resumes a pending receive; the received element is taken from
                // ReceiveResult.raw.
                if (state == 1) {
                    epoch = token
                    remaining = awaiting
                    marks = seen!!
                    inbox = window!!
                    @Suppress("UNCHECKED_CAST")
                    values = array as Array<Any?>
                    ResultChecks.throwOnFailure(result)
                    received = (result as ReceiveResult).raw
                    break@resumed
                }
                // Labels 2 and 3 restore state, advance the epoch from token and start a fresh
                // receive.
                if (state != 2 && state != 3) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                start = token
                remaining = awaiting
                marks = seen!!
                inbox = window!!
                @Suppress("UNCHECKED_CAST")
                values = array as Array<Any?>
                ResultChecks.throwOnFailure(result)
            } else {
                ResultChecks.throwOnFailure(result)
                val taskScope = array as kotlinx.coroutines.CoroutineScope?
                remaining = flows.size
                // With no flows there is nothing to combine, and transform is never called.
                if (remaining == 0) {
                    return UnitValue.INSTANCE
                }
                values = arrayOfNulls<Any>(remaining)
                ArrayUtils.fill(0, remaining, unset, values)
                val channel = UserContext.create(remaining, 6, null)
                val counter = AtomicInteger(remaining)
                // every flow reports its values into the channel tagged with its position
                for (index in 0 until remaining) {
                    Launch.launch(taskScope, null, null, FlowCollectorJob(flows, index, counter, channel, null), 3)
                }
                marks = ByteArray(remaining)
                inbox = channel
                start = 0
            }
            // Truncating to a byte keeps the epoch comparable with marks entries, so 127 + 1
            // becomes -128. The first epoch is 1, so freshly zeroed marks do not match it.
            epoch = (start + 1).toByte().toInt()
            array = values
            window = inbox
            seen = marks
            awaiting = remaining
            token = epoch
            label = 1
            received = inbox.receive(this)
            if (received === suspended) {
                return suspended
            }
        } while (false)
        while (true) {
            var item = ReceiveResult.valueOrNull(received) as IndexedItem?
            if (item == null) {
                break
            }
            do {
                val pos = item!!.pos
                val previous = values[pos]
                values[pos] = item.value
                // remaining drops only the first time a position is filled, so repeat values from
                // one flow are not counted twice.
                if (previous === unset) {
                    remaining--
                }
                // a position that already changed in this epoch waits for the next round
                if (marks[pos].toInt() == epoch) {
                    break
                }
                marks[pos] = epoch.toByte()
                // poll takes already-buffered items without suspending, so several updates can
                // land in one round.
                item = ReceiveResult.valueOrNull(inbox.poll()) as IndexedItem?
            } while (item != null)
            // With three flows, after values from positions 0 and 1 remaining is still 1, so
            // transform waits until position 2 emits.
            if (remaining == 0) {
                val items = arrayOfNulls<Item>(flows.size)
                ArrayUtils.copyInto(values, items, 0, 0, 14)
                array = values
                window = inbox
                seen = marks
                awaiting = remaining
                token = epoch
                label = 3
                if (transform.transform(dest, items, this) === suspended) {
                    return suspended
                }
            }
            // Advancing the epoch makes every mark from the previous round stale, so each position
            // may change once more.
            epoch = (epoch + 1).toByte().toInt()
            array = values
            window = inbox
            seen = marks
            awaiting = remaining
            token = epoch
            label = 1
            received = inbox.receive(this)
            if (received === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }
}
