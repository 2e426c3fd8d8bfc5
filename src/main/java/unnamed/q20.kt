package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope

/**
 * kotlinx.coroutines' ChannelFlow: its context [c], buffer capacity [d] and overflow policy [q];
 * [collectTo] sends its values into a producer scope.
 */
interface q20 {
    val c: CoroutineContext
    val d: Int
    val q: BufferOverflow

    suspend fun collectTo(scope: ProducerScope<Any?>)
}
