package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Reads of a flow.
 */
object FlowReads {
    suspend fun first(flow: Flow<Any?>): Any? = flow.first()
}
