package unnamed

import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends its values into a producer scope.
 */
interface ChannelProducer {
    suspend fun produceInto(scope: ProducerScope<Any?>)
}
