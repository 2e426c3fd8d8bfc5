package unnamed

import kotlinx.coroutines.channels.consumeEach

/**
 * kotlinx.coroutines' emitAll from a channel: a sends every element the producer sends to the
 * collector, consuming (cancelling) the channel at the end when asked.
 */
object nd6 {
    @JvmStatic
    suspend fun a(collector: db1, producer: hg3, consume: Boolean) {
        if (consume) {
            producer.x.consumeEach { collector.emit(it) }
        } else {
            for (element in producer.x) collector.emit(element)
        }
    }
}
