package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * kotlinx.coroutines' awaitClose: a suspends until the producer's channel closes, then runs
 * [block].
 */
object if5 {
    @JvmStatic
    suspend fun a(producer: ProducerScope<*>, block: () -> Unit) {
        producer.awaitClose(block)
    }
}
