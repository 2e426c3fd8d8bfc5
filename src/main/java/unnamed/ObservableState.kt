package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A view model's state: a MutableStateFlow (so screens collect it as usual) with the update form
 * its actions use. updateState(null, value) always sets value; with an expected state it sets
 * value only while the flow still holds that state.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ObservableState<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    fun updateState(expected: Any?, value: T): Boolean {
        if (expected == null) {
            this.value = value
            return true
        }
        @Suppress("UNCHECKED_CAST")
        return compareAndSet(expected as T, value)
    }
}
