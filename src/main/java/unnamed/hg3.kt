@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel

/**
 * kotlinx.coroutines' producer coroutine: sends into the channel [x]; the channel is closed when
 * the coroutine completes and closed with the cause when it fails or is cancelled.
 */
class hg3(
    context: CoroutineContext,
    @JvmField val x: Channel<Any?>,
) : AbstractCoroutine<Unit>(context, true, true), ProducerScope<Any?>, SendChannel<Any?> by x {
    override val channel: SendChannel<Any?>
        get() = this

    /** Starts [block] with [receiver] as this producer, as [start] says. */
    fun l0(start: CoroutineStart, receiver: hg3, block: suspend hg3.() -> Unit) {
        start(start, receiver, block)
    }

    override fun onCompleted(value: Unit) {
        x.close()
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        x.close(cause)
    }
}
