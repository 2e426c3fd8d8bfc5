package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * DataStore's in-memory cache of the current state: [a] emits each new state (a ya4), [b] gives
 * the current one.
 */
interface StateCache {
    val a: Flow<Any?>

    fun b(): ya4
}
