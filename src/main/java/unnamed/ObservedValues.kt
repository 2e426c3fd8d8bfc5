package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Something whose values can be observed.
 */
interface ObservedValues {
    val values: Flow<Any?>
}
