package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The data flow of a store: each stored snapshot.
 */
interface StoreSource {
    fun data(): Flow<Any?>
}
