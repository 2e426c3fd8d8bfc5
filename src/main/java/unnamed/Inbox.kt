package unnamed

import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The channel a combine receives its [IndexedItem]s from, with receive in compiled form: [receive]
 * is given its continuation and gives a [ReceiveResult] or COROUTINE_SUSPENDED; [poll] takes a
 * waiting item without suspending.
 */
class Inbox(@JvmField val channel: Channel<Any?>) {
    fun receive(continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { ReceiveResult(channel.receiveCatching()) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    fun poll(): Any? = channel.tryReceive()

    suspend fun send(item: IndexedItem) {
        channel.send(item)
    }

    fun close() {
        channel.close()
    }
}
