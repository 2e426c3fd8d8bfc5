package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Something whose current stream of values can be collected; null while there is none.
 */
interface StreamSource {
    fun currentStream(): Flow<Any?>?
}
