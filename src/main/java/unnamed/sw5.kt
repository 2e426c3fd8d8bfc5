/*
 * Wraps Compose's mutableStateOf so callers create snapshot state through l.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Snapshot state holders. */
object sw5 {
    fun <T> l(value: T): MutableState<T> = mutableStateOf(value)
}
